/*
 * Connects the current user to RongIM chat. connect stores the Activity and PublicData,
 * getUserData copies id, name, avatar address and token out of PublicData with fallbacks, and
 * initCon hands the token to RongIM.connect; that order matters because initCon reads the token
 * getUserData filled. With no stored token, getIntToken asks the getToken SOAP method for one
 * using the id, name and avatar gathered just before.
 */
package com.telmetia.ontheroad.Entity;

import android.app.Activity;

import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class RongIMCon {
    private SoapUtil soapUtil = new SoapUtil();
    private String userName;
    private String userId;
    private String headUrl;
    private String token;
    private PublicData publicData;
    private Activity activity;

    /**
     *
     * @param activity 上下文 [ Activity ]
     * @param publicData 用户数据
     */
    public void connect(Activity activity,PublicData publicData){
        this.publicData = publicData;
        this.activity = activity;
        getUserData();//设置数据
        initCon();
    }
    public void getUserData(){
        try {
            // A NullPointerException from missing data gives a fallback: id "-1", a fixed default
            // name, or a null avatar address.
            userId = publicData.getUserID().trim();//获取用户 Id
        } catch (NullPointerException e) {userId = "-1";}
        try {
            userName = publicData.getUserName().trim();//获取用户名
        } catch (NullPointerException e) {userName ="小倩";}
        try {
            headUrl = ImgUtils.getImgUrl(publicData.headUrl.trim());//获取头像地址
        } catch (NullPointerException e) {headUrl =null;}
        try {
            token = publicData.getRongToken();//获取 rongToken
            // A token that is empty or the text "null" triggers a fetch; a null token throws on
            // length and reaches the same fetch through the catch below.
            if(token.length()<= 0|| "null".equals(token)||token == null){//等于空,则到数据库拉去
                getIntToken();
            }
        } catch (NullPointerException e) {
            getIntToken();
        }
    }
    public void initCon(){
        try {
            // The callbacks are empty, so success, error and a rejected token all pass without any
            // effect here.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }
                @Override
                public void onSuccess(String s) {
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }catch (ExceptionInInitializerError e){

        }
    }
    public void getIntToken(){
        token = publicData.getRongToken();//获取 rongToken
        if(UserUtil.isEmpty(token)){//等于空,则到数据库拉去
            String[] paramslist = new String[]{userId,userName,headUrl};// 设置参数
            String URLs = "RoadIoRongBillPort";//调用的 WebService 路径
            String methodName = "getToken";//方法名
            // The returned text is stored as the token whatever it is, including a no-network
            // notice or the failure string from SoapUtil.
            token = soapUtil.ascTask(activity,URLs,methodName,paramslist); // 请求 token
        }
    }
}
