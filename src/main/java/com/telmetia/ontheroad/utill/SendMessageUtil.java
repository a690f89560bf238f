/*
 * Sends a verification code as a text message through the device's SmsManager.
 */
package com.telmetia.ontheroad.utill;

import android.telephony.SmsManager;

/**
 * 用手机短信发送验证码。
 */
public class SendMessageUtil {

    /**
     * 把验证码发到指定手机号。
     * @return 是否已交给系统发送
     */
    public static boolean sendMessage(String phone, String code) {
        if (UserUtil.isEmpty(phone) || UserUtil.isEmpty(code)) {
            return false;
        }
        try {
            // True only means the message was handed to SmsManager; no sent or delivery intents
            // are passed, so delivery is not tracked.
            SmsManager.getDefault().sendTextMessage(phone.trim(), null,
                    "【人在路上】您的验证码是" + code + "，请勿告诉他人。", null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
