// Stand-in for the image-picker library named unnamed.AvatarPicker in the code (not served).
// with(activity).crop().compress().start() opens the system image picker (ACTION_GET_CONTENT,
// image/*) for a result under REQUEST_CODE 2404; the caller's onActivityResult reads the picked
// image's Uri from the result Intent's getData(). The picker here has no crop or compress screen
// of its own: those requests are kept on the builder and the image comes back as picked.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class AvatarPicker {

    public static final int REQUEST_CODE = 2404;

    private final Activity activity;
    private boolean crop;
    private boolean compress;

    private AvatarPicker(Activity activity) {
        this.activity = activity;
    }

    public static AvatarPicker with(Activity activity) {
        return new AvatarPicker(activity);
    }

    public AvatarPicker crop() {
        crop = true;
        return this;
    }

    public AvatarPicker compress() {
        compress = true;
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
