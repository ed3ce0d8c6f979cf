/*
 * Thin facade over the IRequestService proxy: each public method forwards its arguments unchanged,
 * except sendCmd, to the matching proxy method and passes the returned Observable through
 * BaseRequest's observe. Calls travel through RequestManager's shared Retrofit, so each one passes
 * TokenInterceptor and may be replayed with a refreshed token.
 */
package com.dorrivio.jedver.net;

import com.dorrivio.jedver.gateway.BindAccount;
import com.dorrivio.jedver.gateway.CheckCodebBody;
import com.dorrivio.jedver.gateway.PasswordReset;
import com.dorrivio.jedver.gateway.RDPkg;
import com.dorrivio.jedver.gateway.ResPonseData;
import com.dorrivio.jedver.greendao.jedver.db.GateWay;
import com.dorrivio.jedver.greendao.jedver.db.Room;
import com.dorrivio.jedver.greendao.jedver.db.Scene;
import com.dorrivio.jedver.greendao.jedver.db.User;
import com.dorrivio.jedver.greendao.jedver.db.vo.BodySensorVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.ControllerBoxVo;
import com.dorrivio.jedver.greendao.jedver.db.vo.SensorVo;
import com.dorrivio.jedver.net.response.AuthBody;
import com.dorrivio.jedver.net.response.AuthToken;
import com.dorrivio.jedver.net.response.CmdRequest;
import com.dorrivio.jedver.net.response.CodeBody;
import com.dorrivio.jedver.net.response.DeviceResponse;
import com.dorrivio.jedver.net.response.ListResponseData;
import com.dorrivio.jedver.net.response.OffLineDataBody;
import com.dorrivio.jedver.net.response.RequestListBody;
import com.dorrivio.jedver.net.response.UserResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class RequestService extends BaseRequest {
    /**
     * Built per RequestService instance, but all instances share RequestManager's Retrofit and
     * OkHttp client.
     */
    private final IRequestService iRequestService = RequestManager.getInstance().create(IRequestService.class);

    /**
     * The public no-arg constructor lets RequestFactory.getRequest create and cache an instance.
     */
    public RequestService() {
    }

    /**
     * Raw ResPonseData carries no type for data, so Gson fills it with maps, lists, strings or
     * LazilyParsedNumber values; the same holds for every raw return below.
     */
    public Observable<ResPonseData> LogOff(String token){
        return  observe(iRequestService.logOff(token));
    }

    /**
     * Generic returns like this one make Gson decode data as the named type, here a Scene.
     */
    public Observable<ResPonseData<Scene>> addOrUpdateScene(String token, Scene scene){
        return  observe(iRequestService.addOrUpdateScene(token,scene));
    }

    /**
     * Rooms go in a RequestListBody wrapper and come back as a plain list, not a ListResponseData.
     */
    public Observable<ResPonseData<List<Room>>> addOrUpdateSpace(String token, RequestListBody<Room> requestListBody){
        return  observe(iRequestService.addOrUpdateSpace(token,requestListBody));
    }

    public Observable<ResPonseData> bindAccount(String token, BindAccount bindAccount){
        return  observe(iRequestService.bindAccount(token,bindAccount));
    }

    /**
     * Takes no token argument, like getCode, loginByCode, loginByPwd, registerByPwd and
     * resetAccountPwd.
     */
    public Observable<ResPonseData> checkCode(CheckCodebBody codeBody){
        return  observe(iRequestService.checkCode(codeBody));
    }

    public Observable<ResPonseData> deleteDevice(String token,long deviceId){
        return  observe(iRequestService.deleteDevice(token,deviceId));
    }

    public Observable<ResPonseData> deleteScene(String token,long sceneId){
        return  observe(iRequestService.deleteScene(token,sceneId));
    }

    /**
     * The space id is a String here, while getSpaceInfo takes a long.
     */
    public Observable<ResPonseData<Room>> deleteSpace(String token, String spaceId){
        return  observe(iRequestService.deleteSpace(token,spaceId));
    }

    public Observable<ResPonseData<ListResponseData<DeviceResponse>>> getAllDeviceList(String token){
        return  observe(iRequestService.getAllDeviceList(token));
    }

    /**
     * Gateways are filtered by groupId; the other getAll calls take only the token.
     */
    public Observable<ResPonseData<ListResponseData<GateWay>>> getAllGateWayList(String token, long groupId){
        return  observe(iRequestService.getAllGateWayList(token,groupId));
    }

    public Observable<ResPonseData<ListResponseData<Scene>>> getAllScene(String token){
        return  observe(iRequestService.getAllScene(token));
    }

    public Observable<ResPonseData<ListResponseData<Room>>> getAllSpace(String token){
        return  observe(iRequestService.getAllSpace(token));
    }

    public Observable<ResPonseData> getCode(CodeBody codeBody){
        return  observe(iRequestService.getCode(codeBody));
    }

    public Observable<ResPonseData<DeviceResponse>> getDeviceInfo(String token, long deviceId){
        return  observe(iRequestService.getDeviceInfo(token,deviceId));
    }

    /**
     * Both the space id and the name filter are forwarded as given; no defaulting happens here.
     */
    public Observable<ResPonseData<ListResponseData<DeviceResponse>>> getDeviceListByRoomAndName
            (String token,long spaceId,String deviceName){
        return  observe(iRequestService.getDeviceListByRoomAndName(token,spaceId,deviceName));
    }

    public Observable<ResPonseData> getSceneInfo(String token,long id){
        return  observe(iRequestService.getSceneInfo(token,id));
    }

    public Observable<ResPonseData> getSpaceInfo(String token,long spaceId){
        return  observe(iRequestService.getSpaceInfo(token,spaceId));
    }

    public Observable<ResPonseData<User>> getUserInfo(String token, long id){
        return  observe(iRequestService.getUserInfo(token,id));
    }

    /**
     * Sends phone, area code, code type and code as separate arguments and returns raw data, while
     * loginByPwd posts an AuthBody and gets a typed AuthToken.
     */
    public Observable<ResPonseData> loginByCode(String phone, int areaCode, int codeType, String code){
        return  observe(iRequestService.loginByCode(phone,areaCode,codeType,code));
    }

    public Observable<ResPonseData<AuthToken>> loginByPwd(AuthBody userAuth){
        return  observe(iRequestService.loginByPwd(userAuth));
    }

    /**
     * Needs the token plus the verification fields; resetAccountPwd below resets from a
     * PasswordReset body without a token.
     */
    public Observable<ResPonseData> reSetUserPwd(String token,String phone,int areacode,
                                               int codetype,String code,String newpwd){
        return  observe(iRequestService.reSetUserPwd(token,phone,areacode,codetype,code,newpwd));
    }

    /**
     * data holds the new token as a String; TokenInterceptor does its own refresh with a direct
     * call and does not use this method.
     */
    public Observable<ResPonseData<String>> refreshToken(String token){
        return  observe(iRequestService.refreshToken(token));
    }

    public Observable<ResPonseData> registerByPwd(AuthBody userAuth){
        return  observe(iRequestService.registerByPwd(userAuth));
    }

    public Observable<ResPonseData> resetAccountPwd(PasswordReset request){
        return  observe(iRequestService.resetAccountPwd(request));
    }

    public Observable<ResPonseData> sendCmd(String token,int cmd, boolean syncSign,CmdRequest data){
        // cmd is sent as lowercase hex without prefix or padding, e.g. 4097 becomes "1001" and 255
        // becomes "ff", while a negative cmd such as -1 becomes "ffffffff"; syncSign true sends
        // "sync", false sends "async".
        return  observe(iRequestService.sendCmd(token,Integer.toHexString(cmd),(syncSign? "sync": "async"),data));
    }

    /**
     * This overload pages by model, start and count and decodes data as RDPkg; the syncData(token,
     * id) overload at the end returns raw data.
     */
    public Observable<ResPonseData<RDPkg>> syncData(String token, String model, String start, int count){
        return  observe(iRequestService.syncData(token,model,start,count));
    }

    public Observable<ResPonseData> unBindAccount(String token, BindAccount bindAccount){
        return  observe(iRequestService.unBindAccount(token,bindAccount));
    }

    public Observable<ResPonseData> unRegisterUser(String token, long userId){
        return  observe(iRequestService.unRegisterUser(token,userId));
    }

    /**
     * The three device update calls wrap their list in RequestListBody; body sensor and sensor
     * updates return typed lists, the box update returns raw data.
     */
    public Observable<ResPonseData<ListResponseData<BodySensorVo>>> updateBodySensorDevice(String token,RequestListBody<BodySensorVo> requestListBody){
        return  observe(iRequestService.updateBodySensorDeviceList(token,requestListBody));
    }

    public Observable<ResPonseData> updateBoxDevice(String token, RequestListBody<ControllerBoxVo> requestListBody){
        return  observe(iRequestService.updateBoxDeviceList(token,requestListBody));
    }

    public Observable<ResPonseData<ListResponseData<SensorVo>>> updateSensorDevice(String token, RequestListBody<SensorVo> requestListBody){
        return  observe(iRequestService.updateSensorDeviceList(token,requestListBody));
    }

    public Observable<ResPonseData<User>> updateUser(String token, UserResponse userResponse){
        return  observe(iRequestService.updateUser(token,userResponse));
    }

    /**
     * The offline records are sent as a bare list, not wrapped in RequestListBody.
     */
    public Observable<ResPonseData> uploadOffLineData(String token, List<OffLineDataBody> data){
        return  observe(iRequestService.uploadOffLineData(token,data));
    }

    public Observable<ResPonseData> syncData(String token,long id){
        return  observe(iRequestService.syncData(token,id));
    }
}
