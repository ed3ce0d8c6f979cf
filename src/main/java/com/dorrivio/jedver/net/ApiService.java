/*
 * Declares Retrofit HTTP endpoints for version and menu lookups, file upload and download,
 * firmware (OTA) files, infrared code-library queries, and create, update and delete calls on
 * rooms, devices, sensors, controller boxes, scenes and users. Each relative path is resolved
 * against the base URL of the Retrofit instance that builds this interface. Methods returning
 * Observable need an RxJava call adapter and send the request on subscription. Methods returning
 * Call are run by the caller with execute or enqueue. Most responses are ResponseData, typed by
 * String and the entity the call handles; a bare ResponseData leaves the payload untyped.
 */
package com.dorrivio.jedver.net;

import com.google.gson.JsonElement;
import com.dorrivio.jedver.greendao.jedver.db.ControllerBox;
import com.dorrivio.jedver.greendao.jedver.db.Device;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.Sensor;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.OtaFile;
import com.dorrivio.jedver.greendao.jedver.db.vo.UrlBody;
import com.dorrivio.jedver.net.response.ResponseData;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("version")
    Observable<ResponseData<String, String>> getVersion();


    @GET("menu")
    Observable<ResponseData<String, String>> getMenu();

    /**
     * Two downLoad overloads share the download path. This one takes no query and streams through
     * an Observable, while the next adds a phone query and returns a Call; Java picks between them
     * by argument list.
     */
    @GET("download")
    Observable<ResponseBody> downLoad();

    @GET("download")
    Call<ResponseBody> downLoad(@Query("phone") String phone);

    /**
     * Uploads whatever RequestBody the caller builds, so the content type and any multipart layout
     * are set by the caller; the response keeps ResponseData untyped.
     */
    @POST("upload")
    Call<ResponseData> upLoad(@Body RequestBody body);

    /*----------------------------------------固件与红外码库------------------------------------------------*/

    /**
     * Firmware info of a FW_UID, data: {"otaFile": OtaFile}
     */
    @GET("otaFileInfo")
    Observable<ResponseData<String, OtaFile>> getOtaFileInfo(@Query("fwUid") String fwUid);

    /**
     * Returns the raw body so the firmware file can be read as a stream; the subscriber must read
     * and close the ResponseBody to release the connection.
     */
    @GET("otaFile")
    Observable<ResponseBody> downLoadOtaFile(@Query("fwUid") String fwUid);

    /**
     * IR code library: the server answers for the code-library address in the body with its JSON
     */
    @POST("airCondition/brand")
    Observable<JsonElement> getAirConditionBrand(@Body UrlBody body);

    /**
     * Like the brand call, this call and the next return the server's JSON as an untyped
     * JsonElement, leaving all parsing to the caller.
     */
    @POST("airCondition/irId")
    Observable<JsonElement> getAirConditionIRId(@Body UrlBody body);

    @POST("airCondition/irInfo")
    Observable<JsonElement> getAirConditionIRInfo(@Body UrlBody body);

    /*----------------------------------------家居房间------------------------------------------------*/

    /**
     * 添加房间
     * @param room
     * @return
     */
    @POST("room/add")
    Call<ResponseData<String, Room>> addRoom(@Body Room room);

    /**
     * 根据用户ID查询所有房间封装List<Room> data
     * @param userId
     * @return
     */
    @GET("room/find/{userId}")
    Call<ResponseData<String, List<Room>>> findRoomList(@Path("userId") Integer userId);

    /**
     * 根据房间ID查询房间
     * @param roomId
     * @return
     */
    @GET("room/findRoom/{roomId}")
    Call<ResponseData<String, Room>> findRoom(@Path("roomId") Integer roomId);

    /**
     * Hits the same room/find path as findRoomList but takes a Long, so callers holding a Long
     * need not narrow it to Integer.
     */
    @GET("room/find/{userId}")
    Call<ResponseData<String, List<Room>>> findAllRoomList(@Path("userId") Long userId);

    /**
     * Both the family ID and the room name fill path segments. Retrofit percent-encodes the name,
     * so a space or slash in it stays inside its own segment.
     */
    @DELETE("room/delete/{familyId}/{roomName}")
    Call<ResponseData> deleteRoom(@Path("familyId") Integer familyId,
                                  @Path("roomName") String roomName);

    /*--------------------------------------------家居设备管理---------------------------------------------------------------*/

    // DELETE 请求带请求体需用 @HTTP 声明
    @HTTP(method = "DELETE", path = "device/delete", hasBody = true)
    Call<ResponseData> deleteDevice(@Body Device device);

    /**
     * 通过房间ID去查询对应的设备
     * @param roomId
     * @return
     */
    @GET("device/findByRoom/{roomId}")
    Call<ResponseData<String, List<Device>>> getDeviceList(@Path("roomId") Integer roomId);

    @POST("device/add")
    Call<ResponseData<String, Device>> addDevice(@Body Device device);

    @POST("device/update")
    Call<ResponseData> updateDevice(@Body Device device);

    /*--------------------------------------家居传感器-----------------------------------------------------*/
    @POST("sensor/add")
    Call<ResponseData<String, Sensor>> addSensor(@Body Sensor sensor);

    @POST("sensor/update")
    Call<ResponseData<String, Sensor>> updateSensor(@Body Sensor sensor);

    /**
     * Sends the whole Sensor as the DELETE body, the same way deleteDevice sends its Device.
     */
    @HTTP(method = "DELETE", path = "sensor/delete", hasBody = true)
    Call<ResponseData> deleteSensor(@Body Sensor sensor);


    /*-----------------------------------------------控制盒--------------------------------------------------------*/
    @POST("controller-box/add")
    Call<ResponseData<String, ControllerBox>> addControllBox(@Body ControllerBox controllerBox);

    @POST("scene-controller-box/update")
    Call<ResponseData> updateBox(@Body ControllerBox controllerBox);

    /**
     * Unlike devices and sensors, a box is deleted by its ID in the path, with no body.
     */
    @DELETE("controller-box/delete/{boxId}")
    Call<ResponseData> deleteBox(@Path("boxId") Long boxId);

    /*------------------------------------------------情景表----------------------------------------------------*/
    @POST("scene/add")
    Call<ResponseData<String, Scene>> addScene(@Body Scene scene);

    @POST("scene/update")
    Call<ResponseData<String, Scene>> updateScene(@Body Scene scene);

    @DELETE("scene/delete/{sceneId}")
    Call<ResponseData> deleteScene(@Path("sceneId") Long sceneId);

    @GET("sence/findByRoom/{roomId}")
    Call<ResponseData<String, List<Scene>>> getSenceByRoom(@Path("roomId") Integer roomId);

    @DELETE("scene-controller-box/delete/{sceneId}")
    Call<ResponseData> deleteSceneControllerBox(@Path("sceneId") Long sceneId);


    /*--------------------------------------------用户表管理------------------------------------------------------*/
    @POST("user/register/{account}/{password}")
    Call<ResponseData> register(@Path("account") String account, @Path("password") String password);

    /**
     * Account and password both travel as path segments of a GET, and a successful response
     * carries the User.
     */
    @GET("user/login/{account}/{password}")
    Call<ResponseData<String, User>> login(@Path("account") String account, @Path("password") String password);

    @POST("user/update")
    Call<ResponseData> updateUser(@Body User user);
}
