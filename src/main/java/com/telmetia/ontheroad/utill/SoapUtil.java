/*
 * Calls the server's SOAP web services with ksoap2. Each getUserWS overload builds a request named
 * after the method, wraps it in a SOAP 1.0 envelope, posts it to the base address plus a path with
 * action namespace plus method name, and returns the reply or a fixed failure string. ascTask and
 * ascTaskDialog check connectivity, copy the call details into fields and set zxType, then call
 * getMessage, which picks the matching overload. The base address comes from the ontheroad.service
 * system property, with a built-in default.
 */
package com.telmetia.ontheroad.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 描述：与webserver交互的工具类
 */
public class SoapUtil {
    /**
     * WSDL文档中的命名空间
     */
    private static final String NAMESPACE = "http://Bill.OnTheRoadService.boo.cn/";
    public  static SoapObject soapObject;
    // 返回的消息
    private String message = "";
    /**
     * Object parameter for mode 3, set by the object-parameter ascTask methods and read back by
     * getMessage.
     */
    private PropertyInfo pif;
    // 基本的WebService路径
    private static String ServiceURLjc = System.getProperty("ontheroad.service", "http://203.0.113.1:8080/OnTheRoadService/");
    /**
     * Class mapped with the alias in entity so mode 3 can read the response into that type.
     */
    private Class<?> classNam;
    // 调用的WebService路径
    private String URL = "";
    // 方法名
    private String methodNam = "";
    // 实体类的别名
    private String entity = "";
    //  设置的参数数组
    private String[] parameterLis = new String[]{};
    /**
     * Selects what getMessage runs: 1 method name only, 2 string array, 3 object parameter; any
     * other value gives an empty message.
     */
    public  int zxType = 0;
    public Activity activity;
    // 等待加载
    public ProgressDialog myDialog = null;
    //基础数据对象
    private BaseData baseData = new BaseData();
    /**
     * 描述：不带参数设置的WebService
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @return 调用webservice返回的值
     */
    public String getUserWS(String methodName, String URLs) {
        // 方法名的命名空间
        String soapAction = NAMESPACE + methodName;
        //调用的WebService路径
        String ServiceURL = ServiceURLjc + URLs;
        //创建一个服务使用的对象 指定要连接的URL，否则在访问时候传送xml文档给页面时会出现错误 后面跟的是方法名
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // 创建一个Soap的信封对象，版本号对上。
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        //指定是那个WS，需要传递的参数，那个域的网络服务
        envelope.setOutputSoapObject(request);
        // dotNet stays false, so ksoap2 does not shape the envelope for a .NET service.
        envelope.dotNet = false;
        HttpTransportSE ht = new HttpTransportSE(ServiceURL);
        String s;
        try {
            // 调用WebService
            ht.call(soapAction, envelope);
            // A null response is returned as null rather than as the failure string, so callers
            // that trim the result must handle it; BaseData.userLogin catches the resulting
            // NullPointerException.
            if (envelope.getResponse() != null) {
                // 返回的字符
                s = envelope.getResponse().toString();
            } else {
                // 返回空
                s = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, network or parsing, is swallowed and replaced by this fixed failure
            // string, which callers compare against instead of catching.
            s = "执行失败了";
        }
        return s;
    }

    /**
     * 描述：自议方法
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @param parameterList        调用的WebService参数
     * @return 调用webservice返回的值
     */
    public String getUserWS(String methodName, String URLs,String[] parameterList) {
        // 方法名的命名空间
        String soapAction = NAMESPACE + methodName;
        //调用的WebService路径
        String ServiceURL = ServiceURLjc + URLs;
        //创建一个服务使用的对象 指定要连接的URL，否则在访问时候传送xml文档给页面时会出现错误 后面跟的是方法名
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // 传递的参数
        if(parameterList != null) {
            // Values are named arg0, arg1 and so on by position: {userId, userName, headUrl}
            // becomes arg0, arg1 and arg2, so array order alone decides each value's name. A null
            // array sends the call with no arguments.
            for (int i = 0; i < parameterList.length; i++) {
                request.addProperty("arg"+i, parameterList[i]);
            }
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        //指定是那个WS，需要传递的参数，那个域的网络服务
        envelope.setOutputSoapObject(request);
        //序列化对象
        envelope.dotNet = false;
        HttpTransportSE ht = new HttpTransportSE(ServiceURL);
        String s;
        try {
            // 调用WebService
            ht.call(soapAction, envelope);
            if (envelope.getResponse() != null) {
                // 返回的字符
                s = envelope.getResponse().toString();
            } else {
                // 返回空
                s = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "执行失败了";
        }
        return s;
    }
    /**
     * 描述：对象参数进行序列化和反序列化
     *@param methodName 调用的asmx文件名或方法名
     * @param URLs 调用的WebService路径
     * @param pi WebService所需的对象
     * @param entityAlias 实体类的别名
     * @param className 对象的class类型
     * @return 调用webservice返回的值
     */
    public Object getUserWS(String methodName, String URLs, PropertyInfo pi,String entityAlias,Class<?> className) {
        SoapObject request;
        try {
			// 方法名的命名空间
			String soapAction = NAMESPACE + methodName;
            //调用的WebService路径
            String ServiceURL = ServiceURLjc + URLs;
            HttpTransportSE ht = new HttpTransportSE(ServiceURL);

            // With debug on, the transport keeps the raw request and response text for inspection.
            ht.debug = true;
            request = new SoapObject(NAMESPACE, methodName);
            // 传递的参数
            request.addProperty(pi);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
            envelope.setOutputSoapObject(request);
            //实体类必须放在序列化里并给它起一个别名//不起别名的话，不知道返回的xml对象是什么样子
            envelope.addMapping(NAMESPACE, entityAlias, className);
            //序列化对象
            envelope.dotNet = false;
            ht.call(soapAction, envelope);
            // Returns the response object as ksoap2 produced it, not converted to text.
            return  envelope.getResponse();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e1) {
            e1.printStackTrace();
        }
        // Only IOException and XmlPullParserException end here with the failure string; other
        // exceptions propagate to the caller.
        return  "执行失败了";
    }
    /**
     * 描述：对象参数进行序列化和反序列化
     *@param methodName 调用的asmx文件名或方法名
     * @param URLs 调用的WebService路径
     * @param pi WebService所需的对象
     * @return 调用webservice返回的值
     */
    public String getUserWS(String methodName, String URLs, PropertyInfo pi) {
		// 方法名的命名空间
		String soapAction = NAMESPACE + methodName;
        //调用的WebService路径
        String ServiceURL = ServiceURLjc + URLs;
        //创建一个服务使用的对象 指定要连接的URL，否则在访问时候传送xml文档给页面时会出现错误 后面跟的是方法名
        SoapObject request = new SoapObject(NAMESPACE, methodName);
        // 传递的参数
        request.addProperty(pi);
        // Logs the full target address under the tag boo before the call.
        Log.d("boo",ServiceURL);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
        //指定是那个WS，需要传递的参数，那个域的网络服务
        envelope.setOutputSoapObject(request);
        //序列化对象
        envelope.dotNet = false;
        HttpTransportSE ht = new HttpTransportSE(ServiceURL);
        String s;
        try {
            // 调用WebService
            ht.call(soapAction, envelope);
            if (envelope.getResponse() != null) {
                // 返回的字符
                s = envelope.getResponse().toString();
            } else {
                // 返回空
                s = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "执行失败了";
        }
        return s;
    }

    /**
     * 描述：加载方法
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @return 调用webservice返回的值
     */
    public synchronized String ascTask(Activity activitys, String URLs, String methodName) {
        // synchronized keeps two calls on one instance from overwriting each other's URL, method
        // and parameter fields between being set here and read in getMessage.
        try {
            //先判断网络是否联通
            if (baseData.isNetworkConnected(activitys)) {
                // 网络正常
                URL = URLs;
                methodNam = methodName;
                activity = activitys;
                zxType = 1;
                // getMessage runs the SOAP call on the calling thread, so this blocks until the
                // server answers or the call fails.
                message = getMessage(zxType);
            } else {
                // 网络不好
                message = "当前网络质量不佳，请链接网络……";
            }

        } catch (Exception e) {
            // An exception leaves message unchanged, so the method then returns whatever the
            // previous call on this instance stored.
            e.printStackTrace();
        }
        // Without a connection the result is a fixed notice rather than a service reply, returned
        // through the same String.
        return message;
    }

    /**
     * 描述：不带参数的加载方法(存在等待框)
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @return 调用webservice返回的值
     */
    public synchronized String ascTaskDialog(Activity activitys, String URLs, String methodName) {
        // The dialog is shown before the call and nothing in this class dismisses it; it stays
        // reachable through the public myDialog field.
        myDialog = ProgressDialog.show(activitys, "", "加载……", true);
        try {
            //先判断网络是否联通
            if (baseData.isNetworkConnected(activitys)) {
                // 网络正常
                URL = URLs;
                methodNam = methodName;
                activity = activitys;
                zxType = 1;
                message = getMessage(zxType);
            } else {
                // 网络不好
                message = "当前网络质量不佳，请链接网络……";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 描述：带参方法
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @param parameterList 调用的参数
     * @return 调用webservice返回的值
     */
    public synchronized String ascTask(Activity activitys, String URLs, String methodName,String[] parameterList) {
        try {
            //先判断网络是否联通
            if (baseData.isNetworkConnected(activitys)) {
                // 网络正常
                URL = URLs;
                methodNam = methodName;
                // The array reference itself is stored and read back by getMessage in mode 2.
                parameterLis = parameterList;
                activity = activitys;
                zxType = 2;
                message = getMessage(zxType);
            } else {
                // 网络不好
                message = "当前网络质量不佳，请链接网络……";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 描述：带参方法(存在等待框)
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @param parameterList 调用的参数
     * @return 调用webservice返回的值
     */
    public synchronized String ascTaskDialog(Activity activitys, String URLs, String methodName,String[] parameterList) {
        // This variant builds a spinner dialog the user cannot cancel.
        myDialog = new ProgressDialog(activitys);
        myDialog.setMessage("加载中......");
        myDialog.setCancelable(false);
        myDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        myDialog.show();
        try {
            //先判断网络是否联通
            if (baseData.isNetworkConnected(activitys)) {
                // 网络正常
                URL = URLs;
                methodNam = methodName;
                parameterLis = parameterList;
                activity = activitys;
                zxType = 2;
                message = getMessage(zxType);
            } else {
                // 网络不好
                message = "当前网络质量不佳，请链接网络……";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 描述：自议方法
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @param entitys        实体类的别名
     * @return 调用webservice返回的值
     */
    public synchronized String ascTask(Activity activitys, String methodName, PropertyInfo
            pi, String URLs, String entitys, Class<?> className) {
        try {
            //先判断网络是否联通
            if (baseData.isNetworkConnected(activitys)) {
                // 网络正常
                methodNam = methodName;
                // Mode 3 needs pif, entity and classNam all set here before getMessage runs.
                pif = pi;
                URL = URLs;
                entity = entitys;
                classNam = className;
                activity = activitys;
                zxType = 3;
                message = getMessage(zxType);
            } else {
                // 网络不好
                message = "当前网络质量不佳，请链接网络……";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 描述：自议方法(存在等待框)
     *
     * @param methodName 调用的asmx文件名或方法名
     * @param URLs        调用的WebService路径
     * @param entitys        实体类的别名
     * @return 调用webservice返回的值
     */
    public synchronized String ascTaskDialog(Activity activitys, String methodName, PropertyInfo
            pi, String URLs, String entitys, Class<?> className) {
        myDialog = ProgressDialog.show(activitys, "", "加载……", true);
        try {
            //先判断网络是否联通
            if (baseData.isNetworkConnected(activitys)) {
                // 网络正常
                methodNam = methodName;
                pif = pi;
                URL = URLs;
                entity = entitys;
                classNam = className;
                activity = activitys;
                zxType = 3;
                message = getMessage(zxType);
            } else {
                // 网络不好
                message = "当前网络质量不佳，请链接网络……";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }


    /**
     * 描述：参变数
     * @param zxType  1：无参数的方法 2：带参数的方法 3：对象参数的方法
     * @return  返回的消息
     */
    public String getMessage(int zxType){
        // A fresh SoapUtil performs the call, but every argument comes from this instance's
        // fields, so the helper's own fields play no part; the result is also kept in
        // this.message.
        SoapUtil soapUtil = new SoapUtil();  //实例化webserive工具类
        switch (zxType) {
            case 1 :
                message = soapUtil.getUserWS(methodNam, URL);
                break;
            case 2:
                message = soapUtil.getUserWS(methodNam, URL, parameterLis);
                break;
            case 3:
                // The Object result becomes text through toString, whether it is a response object
                // or the failure string.
                message = soapUtil.getUserWS(methodNam, URL, pif, entity, classNam).toString();
                break;
            default:
                message = "";
                break;
        }
        return message;
    }
}
