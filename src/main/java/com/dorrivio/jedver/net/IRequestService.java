/*
 * Declares Retrofit endpoints for account handling (login, verification codes, registration,
 * password reset, account binding) and for the thing and remote APIs that list, fetch, configure
 * and delete gateways, spaces, devices and scenes, send control commands and upload offline data.
 * Every method returns an Observable of ResPonseData, typed by the payload where the server's data
 * is parsed and raw otherwise. Authenticated calls take the token as a per-call "token" header
 * argument rather than from an interceptor. As a result, callers must first obtain it, for example
 * from the AuthToken that loginByPwd returns, and pass it each time. refreshToken trades the
 * current token for a new String token.
 */
package com.dorrivio.jedver.net;

import com.dorrivio.jedver.gateway.BindAccount;
import com.dorrivio.jedver.gateway.CheckCodebBody;
import com.dorrivio.jedver.gateway.DeviceEvent;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods share one path and differ only in what they send or expect. loginByPwd posts an
 * AuthBody, while loginByCode sends everything as query parameters. v1/auth/user serves both
 * updateUser and reSetUserPwd. thing/conf/dev/type takes box, sensor or body-sensor lists.
 * thing/list/dev returns every device or, with roomId and key, a filtered set. The two sendCmd
 * overloads differ more: one carries the token plus act and sync path segments, while the other
 * posts a DeviceEvent to remote/do with no token header.
 */
public interface IRequestService {

    // 用户登录
    @POST("v1/auth/login")
    Observable<ResPonseData<AuthToken>> loginByPwd(@Body AuthBody body);

    // 快速登录
    @POST("v1/auth/login")
    Observable<ResPonseData> loginByCode(@Query("account") String account,@Query("accountType") int accountType,
                                         @Query("authType")int authType,
                                         @Query("authCode") String authCode);

    // 获取验证码
    @POST("v1/auth/getCode")
    Observable<ResPonseData> getCode(@Body CodeBody body);
    // 校验验证码
    @POST("v1/auth/checkCode")
    Observable<ResPonseData> checkCode(@Body CheckCodebBody body);
    //获取账号信息
    @GET("v1/auth/user")
    Observable<ResPonseData<User>> getUserInfo(@Header("token") String token,@Query("id") long id);
    // 刷新token
    @GET("remote/rt")
    Observable<ResPonseData<String>> refreshToken(@Header("token") String token);
    // 一、 同步登录
    @GET("thing/version/sync")
    Observable<ResPonseData> syncData(@Header("token") String token, @Query("version") long version);

    /**
     * Overloads the version-based syncData, and Java tells the two apart by argument list: (token,
     * long) versus (token, String, String, int). This form hits remote/flushR with site, devIds
     * and type as query values and parses the data as an RDPkg.
     */
    @GET("remote/flushR")
    Observable<ResPonseData<RDPkg>> syncData(@Header("token") String token, @Query("site") String site, @Query("devIds") String devIds,@Query("type") int type);
    // 二、修改用户
    @POST("v1/auth/user")
    Observable<ResPonseData<User>> updateUser(@Header("token") String token, @Body UserResponse user);
    // 三、注册用户
    @POST("v1/auth/user/register")
    Observable<ResPonseData> registerByPwd(@Body AuthBody body);
    // 四、 删除用户
    @POST("v1/auth/user/del")
    Observable<ResPonseData> unRegisterUser(@Header("token") String token, @Query("id") long id);
    // 五、 重置密码
    @POST("v1/auth/userpw")
    Observable<ResPonseData> resetAccountPwd(@Body PasswordReset resset);
    // 六、 修改密码
    @POST("v1/auth/user")
    Observable<ResPonseData> reSetUserPwd(@Header("token") String token, @Query("account") String account, @Query("accountType") int accountType,
                                        @Query("authType") int authType, @Query("pwd_0") String pwd_0, @Query("pw") String pw);
    // 九、 注销
    @POST("v1/auth/user/cancel")
    Observable<ResPonseData> logOff(@Header("token") String token);
    // 十、关联账号
    /**
     * @param token
     * @param rd 账号信息
     * @return
     */
    @POST("v1/auth/user/bind")
    Observable<ResPonseData> bindAccount(@Header("token") String token, @Body BindAccount rd);
    // 十一、
    //解除关联的账号
    @POST("v1/auth/user/unbind")
    Observable<ResPonseData> unBindAccount(@Header("token") String token, @Body BindAccount rd);
    /**
     * 1、获取账号下所有的网关列表 GET http://{服务器}:8000/api/thing/list/site
     * 参数：请求参数：用户ID
     */
    @GET("thing/list/site")
    Observable<ResPonseData<ListResponseData<GateWay>>> getAllGateWayList(@Header("token") String token, @Query("userId") long userId);
    /**
     * 3、获取所有空间（房间）列表
     */
    @GET("thing/list/space")
    Observable<ResPonseData<ListResponseData<Room>>> getAllSpace(@Header("token") String token);
    /**
     * a. 获取SPACE各个房间详情
     * @param token
     * @param id
     * @return
     * GET http://{服务器}:8000/api/thing/detail/space?id=
     */
    @GET("thing/detail/space")
    Observable<ResPonseData> getSpaceInfo(@Header("token") String token, @Query("id") long id);
    /**
     * b.添加或者更新SPACE各个房间详情
     * @param token
     * @param list
     * @return
     * POST http://{服务器}:8000/api/thing/conf/space/room
     */
    @POST("thing/conf/space/room")
    Observable<ResPonseData<List<Room>>> addOrUpdateSpace(@Header("token") String token, @Body RequestListBody<Room> list);

    /**
     * C. 根据id删除房间
     * @param token
     * @param id
     * @return
     */
    @POST("thing/del/space")
    Observable<ResPonseData<Room>> deleteSpace(@Header("token") String token, @Query("id") String id);
    /**
     * 4、获取所有设备列表
     * @param token
     * @return
     */
    @GET("thing/list/dev")
    Observable<ResPonseData<ListResponseData<DeviceResponse>>> getAllDeviceList(@Header("token") String token);
    /**
     * 1. 获取某设备详情
     * @param token
     * @param id
     * @return
     * GET http://{服务器}:8000/api/thing/detail/device?id={设备ID}
     */
    @GET("thing/detail/device")
    Observable<ResPonseData<DeviceResponse>> getDeviceInfo(@Header("token") String token, @Query("id") long id);
    /**
     * 5、往设备表添加或者更新控制盒
     * @param token
     * @param list 控制盒列表
     * @return
     */
    @POST("thing/conf/dev/type")
    Observable<ResPonseData> updateBoxDeviceList(@Header("token") String token, @Body RequestListBody<ControllerBoxVo> list);
    /**
     * 5、往设备表添加或者更新传感器
     */
    @POST("thing/conf/dev/type")
    Observable<ResPonseData<ListResponseData<SensorVo>>> updateSensorDeviceList(@Header("token") String token, @Body RequestListBody<SensorVo> list);
    /**
     * 5、往设备表添加或者更新人体传感器
     */
    @POST("thing/conf/dev/type")
    Observable<ResPonseData<ListResponseData<BodySensorVo>>> updateBodySensorDeviceList(@Header("token") String token, @Body RequestListBody<BodySensorVo> list);
    /**
     * 6、 根据房间和设备名称去搜索查询对应的设备信息
     * @param token
     * @param roomId
     * @return
     */
    @GET("thing/list/dev")
    Observable<ResPonseData<ListResponseData<DeviceResponse>>> getDeviceListByRoomAndName(@Header("token") String token, @Query("roomId") long roomId, @Query("key") String key);
    /**
     * 7、添加或者更新情景
     */
    @POST("thing/conf/scene/room")
    Observable<ResPonseData<Scene>> addOrUpdateScene(@Header("token") String token, @Body Scene list);
    /**
     * 8、删除情景
     */
    @POST("thing/del/scene")
    Observable<ResPonseData> deleteScene(@Header("token") String token, @Query("id") long id);
    /**
     * 9、删除设备
     */
    @POST("thing/del/device")
    Observable<ResPonseData> deleteDevice(@Header("token") String token, @Query("id") long id);
    /**
     * 10、根据id获取情景详情
     * GET {服务器ip}:8000/api/thing/detail/scene?id={id}
     */
    @GET("thing/detail/scene")
    Observable<ResPonseData> getSceneInfo(@Header("token") String token, @Query("id") long id);
    /**
     * 12.获取网关的所有法令相关数据
     * @return
     */
    @GET("remote/gatlaws")
    Observable<ResPonseData> getLaws();
    /**
     * 13.获取所有情景
     * @param token
     * @return
     */
    @GET("thing/list/scene")
    Observable<ResPonseData<ListResponseData<Scene>>> getAllScene(@Header("token") String token);

    /**
     * 15.设备控制指令
     * @param token
     * @param cmd 指令数据
     * @return
     * POST {服务器ip}:8000/api/remote/deviceAct/{act}/{sync}
     * 控制指定网关所带的设备，根据路径{act}自动做出相应动作
     */
    @POST("remote/deviceAct/{act}/{sync}")
    Observable<ResPonseData> sendCmd(@Header("token") String token, @Path("act") String act, @Path("sync") String sync, @Body CmdRequest cmd);
    /**
     * 17. 离线数据上报
     * @return
     */
    @POST("remote/offData")
    Observable<ResPonseData> uploadOffLineData(@Header("token") String token, @Body List<OffLineDataBody> list);


    /**
     * 向网关发送设备事件
     * @param pkg 设备事件
     * @return 统一回调 ResPonseData
     */
    @POST("remote/do")
    Observable<ResPonseData<DeviceEvent>> sendCmd(@Body DeviceEvent pkg);

}
