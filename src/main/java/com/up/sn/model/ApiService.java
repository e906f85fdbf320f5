package com.up.sn.model;

import com.up.sn.adapter.GetFollowList;
import com.up.sn.data.ApplyAgency;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.BaseUrlBean;
import com.up.sn.data.BuyVip;
import com.up.sn.data.Check;
import com.up.sn.data.CheckOrderStatus;
import com.up.sn.data.CheckShare;
import com.up.sn.data.CheckSignUp;
import com.up.sn.data.CommonInit;
import com.up.sn.data.ConvertVip;
import com.up.sn.data.Detail;
import com.up.sn.data.EstimatedEarnings;
import com.up.sn.data.GetCategory;
import com.up.sn.data.GetCommentDetail;
import com.up.sn.data.GetCommentList;
import com.up.sn.data.GetCompanyInfo;
import com.up.sn.data.GetConfig;
import com.up.sn.data.GetHelpInfo;
import com.up.sn.data.GetList;
import com.up.sn.data.GetPositionInfo;
import com.up.sn.data.GetQrcode;
import com.up.sn.data.GetSlideList;
import com.up.sn.data.GetUserInfo;
import com.up.sn.data.GetVipInfo;
import com.up.sn.data.GetVipLevel;
import com.up.sn.data.GetWithdrawalAccountList;
import com.up.sn.data.GetWithdrawalExplain;
import com.up.sn.data.GroupList;
import com.up.sn.data.Index;
import com.up.sn.data.MobileLogin;
import com.up.sn.data.MyCollection;
import com.up.sn.data.MyInformation;
import com.up.sn.data.MyPopular;
import com.up.sn.data.MySignUp;
import com.up.sn.data.MyTeam;
import com.up.sn.data.MyTeam2;
import com.up.sn.data.PersonNum;
import com.up.sn.data.PositionList;
import com.up.sn.data.PriceNum;
import com.up.sn.data.Ranking;
import com.up.sn.data.Register;
import com.up.sn.data.Send;
import com.up.sn.data.SetCollection;
import com.up.sn.data.SetFollow;
import com.up.sn.data.SetLike;
import com.up.sn.data.Third;
import com.up.sn.data.UpLoad;
import com.up.sn.data.UserIndex;
import com.up.sn.data.UserScoreMoneyLog;
import com.up.sn.data.WithdrawalData;
import com.up.sn.data.ZXDetail;
import com.up.sn.data.getHelpList;
import com.up.sn.data.getRegisterAgreement;
import com.up.sn.data.getRongCloudIMToken;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Api接口
 */

public interface ApiService {


    /**
     * 发送验证码
     */
    @GET("/api/sms/send")
    Observable<Send> send(@Query("mobile") String mobile,@Query("event") String event);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("/api/common/register")
    Observable<BaseResp<Register>> register(@Field("mobile") String mobile, @Field("captcha") String captcha, @Field("password") String password, @Field("repassword") String repassword, @Field("extension_code") String extension_code);


    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/common/findpwd")
    Observable<BaseData> findpwd(@Field("mobile") String mobile,@Field("captcha") String captcha,@Field("password") String password,@Field("repassword") String repassword);
    /**
     * APP公共配置
     */
    @POST("/api/common/getConfig")
    Observable<BaseResp<GetConfig>> getConfig(@Header("token") String token);
    /**
     * Fetches the registration agreement with a plain GET that takes no parameters and sends no
     * token header, so it can run before the user has signed in and holds a token. The result is
     * the getRegisterAgreement type itself rather than a BaseResp wrapper, so callers read its
     * fields directly instead of going through the wrapper's payload.
     */
    @GET("/api/common/getRegisterAgreement")
    Observable<getRegisterAgreement> getRegisterAgreement();

    /**
     * 获取Api地址
     * */
    @POST("/api/index/getBaseUrl")
    Observable<BaseUrlBean> getBaseUrl();

    /**
     * 用户名手机号登录
     */
    @FormUrlEncoded
    @POST("/api/common/login")
    Observable<BaseResp<MobileLogin>> login(@Field("account") String account, @Field("password") String password);

    /**
     * 手机号验证码登录
     */
    @GET("/api/common/mobilelogin")
    Observable<BaseResp<MobileLogin>> mobilelogin(@Query("mobile") String mobile,@Query("captcha") String captcha);

    /**
     * 第三方登录
     */
    @GET("/api/common/third")
    Observable<BaseResp<Third>> third(@Query("platform") String platform, @Query("nickname") String nickname, @Query("avatar") String avatar, @Query("openid") String openid, @Query("gender") String gender);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/api/user/resetpwd")
    Observable<BaseData> resetpwd(@Header("token") String token,@Field("oldpassword") String oldpassword,@Field("password") String password,@Field("repassword") String repassword);

    /**
     * 检测登录有效性
     */
    @GET("/api/token/check")
    Observable<BaseResp<Check>> check(@Header("token") String token);

    /**
     * 公共-sdk初始化
     */
    @FormUrlEncoded
    @POST("/api/common/init")
    Observable<BaseResp<CommonInit>> init(@Header("token") String token,@Field("system_type") String system_type,@Field("version") String version);

    /**
     * 第三方登录补充信息
     */
    @FormUrlEncoded
    @POST("/api/user/firstEdit")
    Observable<BaseData> firstEdit(@Header("token") String token, @Field("avatar") String avatar, @Field("username") String username, @Field("gender") String gender, @Field("resume_phone") String resume_phone, @Field("birthday") String birthday, @Field("education") String education, @Field("workdate") String workdate);


    /**
     * 公共-上传图片到七牛
     */
    @Multipart
    @POST("/api/common/uploadQiniu")
    Call<BaseResp<UpLoad>> upload(@Header("token") String token, @Part MultipartBody.Part file);

    /**
     * 公共-修改绑定手机号
     */
    @GET("/api/user/changemobile")
    Observable<BaseData> changemobile(@Header("token") String token,@Query("mobile") String mobile,@Query("captcha") String captcha);

    /**
     * 资讯-分类
     */
    @POST("/api/information/getCategory")
    Observable<GetCategory> getCategory(@Header("token") String token);

    /**
     * 公共-首页幻灯片列表
     */
    @FormUrlEncoded
    @POST("/api/common/getSlideList")
    Observable<GetSlideList> getSlideList(@Header("token") String token, @Field("position") int position);

    /**
     * 资讯列表
     */
    @FormUrlEncoded
    @POST("/api/information/index")
    Observable<BaseResp<Index>> index(@Header("token") String token, @Field("type") int type, @Field("page") int page, @Field("category_id") int category_id);


    /**
     * 资讯-发布
     */
    @FormUrlEncoded
    @POST("/api/information/add")
    Observable<BaseData> add(@Header("token") String token, @Field("title") String title, @Field("content") String content, @Field("images") String images);
    /**
     * 资讯详情
     */
    @FormUrlEncoded
    @POST("/api/information/detail")
    Observable<BaseResp<ZXDetail>> zxdetail(@Header("token") String token, @Field("id") int id);

    /**
     * 资讯-点赞点踩
     */
    @FormUrlEncoded
    @POST("/api/information/setLike")
    Observable<BaseResp<SetLike>> setLike(@Header("token") String token, @Field("type") int type, @Field("object_id") int object_id);

    /**
     * 资讯-关注
     */
    @FormUrlEncoded
    @POST("/api/information/setFollow")
    Observable<BaseResp<SetFollow>> setFollow(@Header("token") String token, @Field("follow_user_id") int follow_user_id);


    /**
     * 资讯-收藏
     */
    @FormUrlEncoded
    @POST("/api/information/setCollection")
    Observable<BaseResp<SetCollection>> setCollection(@Header("token") String token, @Field("object_id") int object_id);

    /**
     * 资讯-评论详情
     */
    @FormUrlEncoded
    @POST("/api/information/getCommentDetail")
    Observable<BaseResp<GetCommentDetail>> getCommentDetail(@Header("token") String token, @Field("id") int id);

    /**
     * 资讯-评论列表
     */
    @FormUrlEncoded
    @POST("/api/information/getCommentList")
    Observable<BaseResp<GetCommentList>> getCommentList(@Header("token") String token, @Field("id") int id, @Field("page") int page);

    /**
     * 资讯-发表/回复评论
     */
    @FormUrlEncoded
    @POST("/api/information/setComment")
    Observable<BaseData> setComment(@Header("token") String token, @Field("object_id") int id, @Field("parent_id") int parent_id, @Field("content") String content);
    /**
     * 招聘列表
     */
    @FormUrlEncoded
    @POST("/api/position/getPositionList")
    Observable<BaseResp<PositionList>> getPositionList(@Header("token") String token, @Field("page") int page, @Field("position_type") String position_type, @Field("order") String order, @Field("keyword") String keyword, @Field("country") String country, @Field("province") String province, @Field("city") String city, @Field("district") String district, @Field("position") String position, @Field("education") String education, @Field("settlement_type") String settlement_type, @Field("price_area") String price_area, @Field("recommend") String recommend);

    /**
     * 职位详情
     */
    @FormUrlEncoded
    @POST("/api/position/getPositionInfo")
    Observable<BaseResp<GetPositionInfo>> getPositionInfo(@Header("token") String token, @Field("id") int id);

    /**
     * 职位-报名
     */
    @FormUrlEncoded
    @POST("/api/position/signUp")
    Observable<BaseData> signUp(@Header("token") String token, @Field("id") int id, @Field("position_name") String position_name);


    /**
     * 查询我是否报名
     */
    @POST("/api/user/checkSignUp")
    Observable<CheckSignUp> checkSignUp(@Header("token") String token);

    /**
     * 企业详情
     */
    @FormUrlEncoded
    @POST("/api/position/getCompanyInfo")
    Observable<BaseResp<GetCompanyInfo>> getCompanyInfo(@Header("token") String token, @Field("id") int id);


    /**
     * 首页-综合排行榜
     */
    @FormUrlEncoded
    @POST("/api/index/ranking")
    Observable<BaseResp<Ranking>> ranking(@Header("token") String token, @Field("page") int page, @Field("type") int type, @Field("keyword") String keyword);

    /**
     * 首页-信息采集表单提交
     */
    @FormUrlEncoded
    @POST("/api/index/setCompanyForm")
    Observable<BaseData> setCompanyForm(@Header("token") String token, @Field("name") String name, @Field("phone") String phone, @Field("position") String position, @Field("wages") String wages, @Field("welfare") String welfare, @Field("room_board") String room_board, @Field("holiday") String holiday, @Field("explain") String explain, @Field("remarks") String remarks);

    /**
     * 分享成功调用
     * */
    @POST(" /api/information/setShareLog")
    @FormUrlEncoded
    Observable<BaseData> setShareLog(@Header("token") String token , @Field("object_id") String object_id );

    /**
     * 资讯分享时-检测是否达到上限
     * */
    @POST("/api/user/CheckShare")
    Observable<CheckShare> CheckShare(@Header("token") String token);


    /**
     * 服务-个人地址管理入口
     */
    @POST("/api/user/personNum")
    Observable<BaseResp<PersonNum>> personNum(@Header("token") String token);
    /**
     * 服务-个人地址推广明细查明细
     */
    @POST("/api/user/priceNum")
    Observable<BaseResp<PriceNum>> priceNum(@Header("token") String token);



    /**
     * 我点击的
     */
    @POST("/api/user/myPopular")
    Observable<MyPopular> myPopular(@Header("token") String token);

    /**
     * 我的消息-群发
     */
    @POST("/api/message/groupList")
    Observable<GroupList> groupList(@Header("token") String token);

    /**
     * 获取推荐/收益明细
     */
    @FormUrlEncoded
    @POST("/api/user/getEstimatedEarnings")
    Observable<BaseResp<EstimatedEarnings>> getEstimatedEarnings(@Header("token") String token, @Field("page") String page, @Field("type") String type);

    /**
     * 获取用户分享的二维码
     */
    @GET("/api/user/getQrcode")
    Observable<BaseResp<GetQrcode>> getQrcode(@Header("token") String token);


    /**
     * 获取提现账户列表
     */
    @GET("/api/user/getWithdrawalAccountList")
    Observable<GetWithdrawalAccountList> getWithdrawalAccountList(@Header("token") String token);

    /**
     * 积分提现-确定转账
     */
    @FormUrlEncoded
    @POST("/api/user/withdrawalDo")
    Observable<BaseData> withdrawalDo(@Header("token") String token, @Field("account_id") String account_id, @Field("score") String score);

    /**
     * 获取积分转WT兑换比例
     */
    @POST("/api/user/withdrawalData")
    Observable<BaseResp<WithdrawalData>> withdrawalData(@Header("token") String token);

    /**
     * 获取积分兑换说明
     */
    @GET("/api/user/getWithdrawalExplain")
    Observable<GetWithdrawalExplain> getWithdrawalExplain(@Header("token") String token);

    /**
     * 提现账户-新增
     */
    @FormUrlEncoded
    @POST("/api/user/setWithdrawalAccount")
    Observable<BaseData> setWithdrawalAccount(@Header("token") String token, @Field("type") String type, @Field("account") String account, @Field("name") String name , @Field("avatar") String avatar);

    /**
     * 设置中心-推送通知设置
     */
    @FormUrlEncoded
    @POST("/api/user/setting")
    Observable<BaseData> setting(@Header("token") String token, @Field("receive_msg_switch") String receive_msg_switch, @Field("msg_audio_switch") String msg_audio_switch, @Field("msg_shock_switch") String msg_shock_switch);

    /**
     * 获取消息总数
     */
    @POST("/api/message/getMessageCount")
    Observable<BaseResp<Integer>> getMessageCount(@Header("token") String token);

    /**
     * 查看评论、回复等通知消息列表
     */
    @FormUrlEncoded
    @POST("/api/message/getList")
    Observable<GetList> getList(@Header("token") String token, @Field("msg_type") int msg_type);

    /**
     * 删除通知消息
     */
    @FormUrlEncoded
    @POST("/api/message/delete")
    Observable<BaseData> delete(@Header("token") String token, @Field("id") int id, @Field("msg_type") int msg_type);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("/api/message/detail")
    Observable<BaseResp<Detail>> detail(@Header("token") String token, @Field("id") int id);

    /**
     * 反馈-我的咨询
     */
    @FormUrlEncoded
    @POST("/api/message/setFeedback")
    Observable<BaseData> setFeedback(@Header("token") String token, @Field("title") String title, @Field("content") String content);

    /**
     * 获取会员等级说明
     */
    @POST("/api/user/getVipLevel")
    Observable<GetVipLevel> getVipLevel(@Header("token") String token);

    /**
     * 会员-下单
     */
    @FormUrlEncoded
    @POST("/api/user/buyVip")
    Observable<BuyVip> buyVip(@Header("token") String token, @Field("id") Integer id, @Field("pay_type") Integer pay_type);

    /**
     * 获取会员信息
     */
    @POST("/api/user/getVipInfo")
    Observable<GetVipInfo> getVipInfo(@Header("token") String token);

    /**
     * 我的样式
     */
    @GET("/api/user/index")
    Observable<BaseResp<UserIndex>> index(@Header("token") String token);

    /**
     * 会员支付结果轮询
     */
    @FormUrlEncoded
    @POST("/api/user/checkOrderStatus")
    Observable<CheckOrderStatus> checkOrderStatus(@Header("token") String token, @Field("pay_type") Integer pay_type, @Field("out_trade_no") String out_trade_no);

    /**
     * 帮助列表
     */
    @GET("/api/user/getHelpList")
    Observable<getHelpList> getHelpList(@Header("token") String token);

    /**
     * 帮助详情
     */
    @FormUrlEncoded
    @POST("/api/user/getHelpInfo")
    Observable<BaseResp<GetHelpInfo>> getHelpInfo(@Header("token") String token, @Field("id") String id);

    /**
     * 积分转WT明细列表
     */
    @FormUrlEncoded
    @POST("/api/user/userScoreMoneyLog")
    Observable<BaseResp<UserScoreMoneyLog>> userScoreMoneyLog(@Header("token") String token, @Field("type") String type);

    /**
     * 公共-设置推送id
     */
    @FormUrlEncoded
    @POST("/api/user/setRegistrationId")
    Observable<BaseData> setRegistrationId(@Header("token") String token, @Field("registration_id") String registration_id);

    /**
     * 使用邀请码转会员
     */
    @FormUrlEncoded
    @POST("/api/user/convertVip")
    Observable<ConvertVip> convertVip(@Header("token") String token, @Field("code") String code);

    /**
     * Loads one page of the signed-in user's team from /api/user/myTeamPage. The page number
     * travels as a String form field, so a caller holding an int page must convert it, for example
     * sending "2" for the second page. The payload type MyTeam is the same one myChildren returns
     * from /api/user/myChildrenPage, so both lists can be read the same way even though they come
     * from different endpoints. FormUrlEncoded is required here because the page value is sent as
     * a Field.
     */
    @FormUrlEncoded
    @POST("/api/user/myTeamPage")
    Observable<BaseResp<MyTeam>> myTeam(@Header("token") String token, @Field("page") String page);

    /**
     * Loads one page of the team under a given user, chosen by the user_id form field, which is a
     * String like page. It hits /api/user/myTeam2 and returns a separate MyTeam2 payload, unlike
     * myTeam and myChildren, which share MyTeam. A caller moving from one user's team to another's
     * passes that user's id together with the page it wants, for example user_id "15" with page
     * "1" for the first page.
     */
    @FormUrlEncoded
    @POST("/api/user/myTeam2")
    Observable<BaseResp<MyTeam2>> myTeam2(@Header("token") String token, @Field("user_id") String user_id, @Field("page") String page);

    /**
     * 获取融云IM的Token
     */
    @POST("/api/common/getRongCloudIMToken")
    Observable<BaseResp<getRongCloudIMToken>> getRongCloudIMToken(@Header("token") String token);

    /**
     * 获取自己用户信息
     */
    @GET("/api/user/getUserInfo")
    Observable<BaseResp<GetUserInfo>> getUserInfo(@Header("token") String token);



    /**
     * Fetches the follow list with a GET whose Java parameter is named name but is sent as the
     * "keyword" query parameter, so a call with "li" requests keyword=li. When name is null,
     * Retrofit leaves the keyword parameter out of the URL entirely rather than sending an empty
     * value. The payload type GetFollowList comes from the adapter package, not the data package
     * that holds the other response types.
     */
    @GET("/api/message/getFollowList")
    Observable<BaseResp<GetFollowList>> getFollowList(@Header("token") String token, @Query("keyword") String name);
    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String url);


    /**
     * 我的信息
     */
    @FormUrlEncoded
    @POST("/api/user/myInformation")
    Observable<BaseResp<MyInformation>> myInformation(@Header("token") String token, @Field("keyword") String keyword, @Field("page") String page);
    /**
     * 我的收藏
     */
    @GET("/api/user/myCollection")
    Observable<BaseResp<MyCollection>> myCollection(@Header("token") String token);
    /**
     * 我的报名
     */
    @GET("/api/user/mySignUp")
    Observable<BaseResp<MySignUp>> mySignUp(@Header("token") String token);
    /**
     * 个人信息推广
     */
    @FormUrlEncoded
    @POST("/api/user/myChildrenPage")
    Observable<BaseResp<MyTeam>> myChildren(@Header("token") String token, @Field("page") String page);
    /**
     * 申请成为渠道商
     */
    @FormUrlEncoded
    @POST("/api/user/applyAgency")
    Observable<ApplyAgency> applyAgency(@Header("token") String token, @Field("name") String name, @Field("tel") String tel);
    /**
     * 完善个人信息
     */
    @POST("/api/user/editInfo")
    Observable<BaseData> editInfo(@Header("token") String token, @Body RequestBody body);
}
