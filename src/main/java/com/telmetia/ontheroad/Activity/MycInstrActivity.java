/*
 * Shows and edits the signed-in user's tutor profile. On start, a worker thread loads the
 * tutor-type list (from ACache or the RoadTutorTypeBillPort service) and the stored resume, then
 * posts numbered messages to mHandler, which fills the spinner, text fields and images on the main
 * thread in the order 4, 1, 2 or 3, then 5. Image picks go through setImg, which takes a request
 * code from the result field, and onActivityResult maps that code back to a target view and
 * records the Base64 image. subDsInstr reads the form through getBaseData and sends it to
 * updateTutor or addTutor, chosen by the userType from getUserData. State passes between the
 * worker threads and the handler through fields such as dstypes, hcDsResume and the staffImg
 * strings, so the message order matters.
 */
package com.telmetia.ontheroad.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.Entity.PublicData;
import com.telmetia.ontheroad.Entity.RoadImgMessageEntity;
import com.telmetia.ontheroad.Entity.RoadTutorEntity;
import com.telmetia.ontheroad.R;
import com.telmetia.ontheroad.utill.ACache;
import com.telmetia.ontheroad.utill.ImgUtils;
import com.telmetia.ontheroad.utill.JsonUtil;
import com.telmetia.ontheroad.utill.RoundImageView;
import com.telmetia.ontheroad.utill.SoapUtil;
import com.telmetia.ontheroad.utill.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * personal center tutor info
 */
@SuppressLint({"InlinedApi", "HandlerLeak"})
public class MycInstrActivity extends Activity {
    //  Tutor need data
    private Spinner myc_dstype;
    private TextView myc_dstypetext;
    // Type id chosen in the spinner; set only by SpinnerSelectedListener and sent as the tutor
    // type by getBaseData.
    private String dsTypeId;
    private EditText myc_dsname;
    private EditText myc_dsunit;
    private EditText myc_school;
    private EditText myc_maincj;
    private RoundImageView myc_dsheadpic;
    private ImageView myc_dsbg;
    private ImageView myc_auBookImg;
    private ImageView myc_auBookImg1;
    private ImageView myc_auBookImg2;
    private ImageView myc_auBookImg3;
    //  webService
    private SoapUtil soapUtil = new SoapUtil();
    private UserUtil userUtil = new UserUtil();
    //  Spinner data
    private String[] dstypes;
    private String[] dsTypeCodes;
    private ArrayAdapter<String> adapter;
    private String dsTypeJson;
    //  Personal center tutor information
    private String hcDsResume;
    // Both stay "-1" when getUserData cannot read PublicData, and "-1" counts there as no user or
    // no tutor.
    private String userid = "-1";
    private String toturid = "-1";
    // Head image address from PublicData; the text "false" means none, and case 4 then shows the
    // placeholder.
    private String staffImg = "false";
    //  Set to read album
    private String mFilePath = null;
    // Is "n" while onActivityResult runs and "y" once it finishes; an early return there leaves
    // "n", which setImg reads to keep the same book slot.
    String flag;
    // Book image sources 0 to 3 and the background source, all using "false" as the no-image
    // marker that case 5 of mHandler tests.
    private String staffImg0 = "false";
    private String staffImg1 = "false";
    private String staffImg2 = "false";
    private String staffImg3 = "false";
    private String staffImgbg = "false";
    // Base request code for the next image pick: 0 before any pick, then 2, 4, 6 or 8 for the four
    // book slots, 12 for the head and 14 for the background. The album uses it as is and the
    // camera adds 1.
    private int result = 0;
    private ProgressDialog myDialog = null;
    private RoadTutorEntity roadTutorEntity = new RoadTutorEntity();
    // Book images picked in this session; each accepted pick is appended, and the whole list goes
    // out with the save.
    private List<RoadImgMessageEntity> list = new ArrayList<RoadImgMessageEntity>();
    private PublicData publicData;
    private ACache aCache;
    private int userType;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myc_instr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        publicData = (PublicData) getApplication();
        getUserData();
        initView();
        // version is parsed in initView, so these calls must follow it; before that it is 0.0 and
        // both helpers would return at once.
        this.setStatusBarHeight();
        this.setScrollViewHeight();
        // aCache is set before the worker thread below starts, and both loadDsType and
        // getDsResumeData rely on it.
        aCache = ACache.get(this);

        myDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        myDialog.setMessage("加载……");
        myDialog.show();
        // All messages go to mHandler, which runs them on the main thread in the order sent; case
        // 5 reads the staffImg fields that case 2 writes, so 5 is posted last.
        new Thread() {
            public void run() {
                try {
                    // The head image comes from staffImg, which getUserData reads before this
                    // thread starts.
                    mHandler.sendEmptyMessage(4);

                    // loadDsType runs its body on this worker thread, so dstypes is filled before
                    // message 1 is posted.
                    loadDsType();
                    mHandler.sendEmptyMessage(1);

                    // When UserUtil.isLoginInstr returns 2, the stored resume is loaded and shown;
                    // any other value only fills the name from the cache.
                    if (userUtil.isLoginInstr(userid, toturid) == 2) {
                        getDsResume(userid);
                        mHandler.sendEmptyMessage(2);
                    } else {
                        mHandler.sendEmptyMessage(3);
                    }
                    mHandler.sendEmptyMessage(5);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The dialog is dismissed whether or not a step threw.
                    myDialog.dismiss();
                }
            }
        }.start();
    }

    /*set status bar height*/
    void setStatusBarHeight() {
        // FLAG_TRANSLUCENT_STATUS exists from Android 4.4 on, so on older versions the spacer
        // keeps its layout size.
        if (version < 4.4) return;
        final ImageView statusbar = (ImageView) findViewById(R.id.statusbar);
        int height = 0;
        // The platform's status_bar_height dimension gives the bar size; if it is not found the id
        // is 0 and the spacer gets height 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The statusbar view fills the strip the translucent bar now covers, so the content starts
        // below it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
        statusbar.setLayoutParams(params);
    }

    /*When the input box is opened, scrollView is displayed flying*/
    protected void setScrollViewHeight() {

        if (version < 4.4) return;
        final View decorView = getWindow().getDecorView();
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
        decorView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {

                            // Runs after every layout pass; the part of the root view below the
                            // visible frame is taken as covered, by the soft keyboard for
                            // instance. Example: a root height of 1920 and rect.bottom of 1100
                            // give a bottom margin of 820, so the scroll view ends where the
                            // keyboard begins.
                            public void onGlobalLayout() {
                                Rect rect = new Rect();
                                decorView.getWindowVisibleDisplayFrame(rect);
                                int screenHeight = decorView.getRootView()
                                        .getHeight();
                                int heightDifference = screenHeight - rect.bottom;
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
                                        .getLayoutParams();
                                // The margin is changed only when it differs, because
                                // requestLayout triggers another global layout that would call
                                // this listener again.
                                if (params.bottomMargin != heightDifference) {
                                params.setMargins(0, 0, 0, heightDifference);
                                scrollView.requestLayout();
                                }
                            }
                        });
    }

    // init views
    public void initView() {
        this.myc_dsname = (EditText) this.findViewById(R.id.myc_dsname);
        this.myc_dsunit = (EditText) this.findViewById(R.id.myc_dsunit);
        this.myc_school = (EditText) this.findViewById(R.id.myc_school);
        this.myc_maincj = (EditText) this.findViewById(R.id.myc_maincj);
        this.myc_dstype = (Spinner) this.findViewById(R.id.myc_dstype);// spinner
        this.myc_dstypetext = (TextView) this.findViewById(R.id.myc_dstypetext);// spinner text
        this.myc_dsheadpic = (RoundImageView) this.findViewById(R.id.myc_dsheadpic);
        this.myc_dsbg = (ImageView) this.findViewById(R.id.myc_dsbg);
        this.myc_auBookImg = (ImageView) this.findViewById(R.id.myc_auBookImg);
        this.myc_auBookImg1 = (ImageView) this.findViewById(R.id.myc_auBookImg1);
        this.myc_auBookImg2 = (ImageView) this.findViewById(R.id.myc_auBookImg2);
        this.myc_auBookImg3 = (ImageView) this.findViewById(R.id.myc_auBookImg3);
        // release strings may be shorter than three characters, e.g. "10"
        String release = Build.VERSION.RELEASE;
        // Only the first three characters are parsed: "4.4.2" gives 4.4 and "5.1.1" gives 5.1,
        // which setStatusBarHeight and setScrollViewHeight compare against 4.4.
        version = Double.parseDouble(release.length() > 3 ? release.substring(0, 3) : release);
    }

    private double version;

    // spinner type data
    private void loadDsType() {
        // The thread is started with run(), not start(), so its body executes synchronously on the
        // caller, here the worker thread from onCreate.
        new Thread() {
            public void run() {
                // dsTypeJson
                String hcDsType = aCache.getAsString("dsType");
                // A failure text that the topic list cached under the same key is fetched again.
                if (hcDsType == null || "执行失败了".equals(hcDsType.trim())
                        || "当前网络质量不佳，请链接网络……".equals(hcDsType)) {
                    // web service
                    String URLs = "RoadTutorTypeBillPort", methodName = "getTutorType";
                    dsTypeJson = soapUtil.ascTask(MycInstrActivity.this, URLs, methodName);
                    // This text is the network-error reply. It is shown (on the main thread) and
                    // not cached, and parsing it below ends in a JSONException.
                    if ("当前网络质量不佳，请链接网络……".equals(dsTypeJson)) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), dsTypeJson,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        aCache.put("dsType", dsTypeJson);// update cache tutor types
                    }
                } else {
                    dsTypeJson = hcDsType;
                }
                // The reply is expected as an object whose "list" array holds tutorTypeName and
                // tutorTypeId pairs, both trimmed. A failure before the arrays are created leaves
                // them as they were, null on first load; a later failure leaves the trailing
                // entries null.
                try {
                    JSONObject dsType = new JSONObject(dsTypeJson);
                    JSONArray jsa = dsType.getJSONArray("list");
                    JSONObject jo;
                    dstypes = new String[jsa.length()];
                    dsTypeCodes = new String[jsa.length()];
                    for (int i = 0; i < dstypes.length; i++) {
                        jo = (JSONObject) jsa.get(i);
                        dstypes[i] = jo.getString("tutorTypeName").trim();
                        dsTypeCodes[i] = jo.getString("tutorTypeId").trim();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.run();
    }

    // ds resume data
    private String getDsResume(String userId) {
        // A null id returns "" without touching hcDsResume. onCreate ignores the return value and
        // reads hcDsResume instead.
        if (userId == null) {
            return "";
        }
        boolean re = true;
        // At most one web call is made. From null, it fetches at i = 0 and stops at i = 1; a
        // stored "false" is fetched again only on the first pass; any other stored value stops the
        // loop at once.
        for (int i = 0; re; i++) {
            if (hcDsResume == null) {
                hcDsResume = getDsResumeData(userId);
                // The network-error reply stays in hcDsResume after the toast.
                if ("当前网络质量不佳，请链接网络……".equals(hcDsResume)) {
                    // Toast 只能在主线程显示
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), hcDsResume,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                }
            } else if (hcDsResume.equals("false") && i == 0) {
                hcDsResume = getDsResumeData(userId);
            } else {
                break;
            }
        }
        return hcDsResume;
    }

    // get instructor ds resume data
    private String getDsResumeData(String userId) {
        // web service
        String[] parameterList = new String[]{userId};
        String URLs = "RoadTutorBillPort", methodName = "getTutor";
        String hcDsResumeJson = soapUtil.ascTask(MycInstrActivity.this, URLs, methodName,
                parameterList);
        // The reply is cached under "DsResumeJson" plus the user id whatever its content;
        // subDsInstr overwrites the same key after a successful save.
        aCache.put("DsResumeJson" + userId, hcDsResumeJson);
        return hcDsResumeJson;
    }

    // handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // If dstypes is null the constructor fails and adapter keeps its earlier
                        // value, null on first load; the finally block still attaches it and shows
                        // the spinner.
                        adapter = new ArrayAdapter<String>(MycInstrActivity.this, R.layout.simple_spinner_notext_item, dstypes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        myc_dstype.setAdapter(adapter);
                        myc_dstype.setOnItemSelectedListener(new SpinnerSelectedListener());// 添加事件Spinner事件监听
                        myc_dstype.setVisibility(View.VISIBLE);// 设置显示当前选项
                    }
                    break;
                case 2:
                    // An empty reply skips all field and image setup, so the image fields stay
                    // "false".
                    if (hcDsResume.length() != 0) {
                        roadTutorEntity = JsonUtil.jsonToBean(RoadTutorEntity.class, hcDsResume);
                        myc_dsname.setText(roadTutorEntity.getTutorName());
                        myc_dsunit.setText(roadTutorEntity.getWorkHis());
                        myc_school.setText(roadTutorEntity.getGraduatSchool());
                        myc_maincj.setText(roadTutorEntity.getMainAc());
                        myc_dstypetext.setText(roadTutorEntity.getTutorTypeName());
                        // The spinner moves to the stored type, so that a save keeps its id.
                        for (int i = 0; dsTypeCodes != null && i < dsTypeCodes.length; i++) {
                            // The loop has no break, so the last matching id wins.
                            if (dsTypeCodes[i].equals(roadTutorEntity.getTutorTypeId())) {
                                myc_dstype.setSelection(i, false);
                            }
                        }
                        staffImgbg = roadTutorEntity.getTutorBgImg();
                        try {
                            // The resume's "list" array supplies the four book images in order.
                            // JSONArray.get throws on a missing index, so with two entries only
                            // staffImg0 and staffImg1 are set and the others keep "false".
                            JSONObject tutorJsonObject = new JSONObject(hcDsResume);
                            JSONArray imgListJsonArray = new JSONArray(tutorJsonObject.get("list").toString());
                            RoadImgMessageEntity imgMsgEtt = JsonUtil.jsonToBean(RoadImgMessageEntity.class, imgListJsonArray.get(0).toString());
                            staffImg0 = imgMsgEtt.getImgSrc();
                            imgMsgEtt = JsonUtil.jsonToBean(RoadImgMessageEntity.class, imgListJsonArray.get(1).toString());
                            staffImg1 = imgMsgEtt.getImgSrc();
                            imgMsgEtt = JsonUtil.jsonToBean(RoadImgMessageEntity.class, imgListJsonArray.get(2).toString());
                            staffImg2 = imgMsgEtt.getImgSrc();
                            imgMsgEtt = JsonUtil.jsonToBean(RoadImgMessageEntity.class, imgListJsonArray.get(3).toString());
                            staffImg3 = imgMsgEtt.getImgSrc();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3:
                    // Users without a stored resume get only the name, from the "mycName" cache
                    // entry for this user.
                    myc_dsname.setText(aCache.getAsString("mycName" + userid));
                    break;
                case 4:
                    // tutor head
                    if (!"false".equals(staffImg)) {
                        // ImgUtils.getHttpBitmap receives the address, the target view and a
                        // fallback drawable.
                        ImgUtils.getHttpBitmap(staffImg, myc_dsheadpic, R.drawable.kefu_img);
                    } else {
                        myc_dsheadpic.setImageResource(R.drawable.kefu_img);
                    }
                    break;
                case 5:
                    // tutor bg img
                    if (!"false".equals(staffImgbg)) {
                        ImgUtils.getHttpBitmap(staffImgbg, myc_dsbg, R.drawable.shizitu);
                    }
                    // tutor book images
                    if (!"false".equals(staffImg0)) {
                        ImgUtils.getHttpBitmap(staffImg0, myc_auBookImg, R.drawable.shizitu);
                    }
                    if (!"false".equals(staffImg1)) {
                        ImgUtils.getHttpBitmap(staffImg1, myc_auBookImg1, R.drawable.shizitu);
                    }
                    if (!"false".equals(staffImg2)) {
                        ImgUtils.getHttpBitmap(staffImg2, myc_auBookImg2, R.drawable.shizitu);
                    }
                    if (!"false".equals(staffImg3)) {
                        ImgUtils.getHttpBitmap(staffImg3, myc_auBookImg3, R.drawable.shizitu);
                    } else {
                        myc_auBookImg3.setImageResource(R.drawable.shizitu);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    // Spinner interaction processing
    class SpinnerSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        /**
         * The selected row's own text is hidden and myc_dstypetext shows the label instead;
         * position indexes both parallel arrays, so they must have equal length.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            TextView tv = (TextView) view;
            tv.setVisibility(View.INVISIBLE);
            dsTypeId = dsTypeCodes[position];
            myc_dstypetext.setText(dstypes[position]);
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    // close page
    public void back(View v) {
        finish();
    }

    // Book request code saved by upImg and setDsHeadImg so that setImg can put it back after a
    // head or background launch; -1 until one of them runs.
    int savedResult = -1;

    public void upImg(View v) {// background image
        savedResult = this.result;
        result = 14;
        setImg();
    }

    // Book picks keep the current result, and setImg advances it to the next slot.
    public void setBookImg4(View v) {
        setImg();
    }

    public void setDsHeadImg(View v) {
        savedResult = this.result;
        result = 12;
        setImg();
    }

    // set img
    public void setImg() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
                MycInstrActivity.this, AlertDialog.THEME_HOLO_LIGHT).setTitle(
                "选择").setIcon(android.R.drawable.ic_dialog_info);
        builder.setItems(strings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // For book slots the code advances by 2 per chosen item: 0 becomes 2, then 4, 6
                // and 8, and it stays 8 after that, so later picks reuse the fourth slot. When
                // flag is "n", the last album pick was cancelled, and the -2 then +2 keep the same
                // slot. The head (12) and background (14) codes are left as set.
                if (result != 12 && result != 14) {
                    if ("n".equals(flag)) {
                        result -= 2;
                    }
                    result += 2;
                    if (result >= 8) result = 8;
                }
                // which follows the order of strings: 0 is the camera, 1 the album.
                switch (which) {
                    case 1:
                        chooseFile();// 选择相册
                        break;
                    case 0:
                        // camera
                        try {
                            getImageFromCamera();// take photo
                        } catch (NullPointerException e) {
                            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT)
                                    .show();
                        }
                        break;
                }
                // After a head or background pick, the book-image code in savedResult is put back
                // so the next book pick continues its sequence.
                if(result > 8 && savedResult != -1 ) result = savedResult; // restore previous request code
            }

            private void chooseFile() {// 选择相册
                Intent i = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The album uses the even code in result, which onActivityResult maps to a target
                // view.
                startActivityForResult(i, result);
            }

            protected void getImageFromCamera() {// 拍照
                System.out.println(1);
                Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                System.out.println(2);
                Uri uri = Uri.fromFile(ImgUtils.getOutputMediaFile(1));
                System.out.println(3);
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                System.out.println(4);
                // The camera writes to this file, and its path is kept because the returned intent
                // may carry no data.
                mFilePath = uri.getPath();
                System.out.println(5);
                // The camera uses the odd code, one above the album code for the same slot.
                startActivityForResult(getImageByCamera, result + 1);
            }
        });
        builder.show();
    }

    private String strings[] = {"拍照", "从本地相册获取"};

    // get userId
    public void getUserData() {
        try {
            // A null tutor id is read as the text "null"; a null user id leaves userid at "-1"
            // and userType at 0.
            this.toturid = String.valueOf(this.publicData.getToTurId()).trim();// get toturId
            this.userid = this.publicData.getUserID().trim();// get user id
            this.staffImg = this.publicData.getTutorImg();


        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally{
            // Example: userid "u1" with toturid "null" gives 1 (student), so a save calls
            // addTutor; the same user with toturid "7" gives 2 and calls updateTutor.
            if ("-1".equals(userid) || userid == null) {
                userType = 0;// no user
            } else if ("-1".equals(toturid) || toturid == null || toturid.length() == 0 || "null".equals(toturid)) {
                userType = 1;// student
            } else {
                userType = 2;// tutor
            }
        }
    }

    // submit tutor info db
    public void subDsInstr(View v) {

        // A fresh dialog replaces the one created in onCreate.
        myDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        myDialog.setMessage("提交……");
        myDialog.show();
        new Thread() {
            public void run() {
                // The thread gets its own Looper so that Toast can be created here.
                Looper.prepare();
                String saveResumes = null;
                // Stays the client's failure text when nothing is sent.
                String result = "执行失败了";
                try {
                    saveResumes = getBaseData();
                    System.out.println(saveResumes);
                    // Returning here still runs the finally block, which dismisses the dialog and
                    // shows the failure toast, but it skips the looper lines at the end.
                    if ("false".equals(saveResumes)) {
                        return;
                    }
                    // Parsing and re-serialising checks that getBaseData produced JSON; a
                    // JSONException leaves result at the failure text.
                    JSONObject jo = new JSONObject(saveResumes);
                    saveResumes = jo.toString();
                    String[] parameterList = new String[]{saveResumes};
                    String URLs = "RoadTutorBillPort", methodName = "";
                    // A userType of 0 leaves methodName empty.
                    if (userType == 2) methodName = "updateTutor";
                    if (userType == 1) methodName = "addTutor";
                    // This result is the local reply text, not the request-code field of the same
                    // name.
                    result = soapUtil.ascTask(MycInstrActivity.this, URLs, methodName,
                            parameterList);// web server
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    myDialog.dismiss();
                    // Any reply containing "失败" counts as failure. Otherwise the submitted JSON
                    // becomes the cached resume, and the reply is stored as the tutor id in
                    // PublicData before the page closes.
                    if (result.indexOf("失败") != -1) {
                        Toast.makeText(getApplicationContext(), result,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        aCache.put("DsResumeJson" + userid, saveResumes);// update cache instructor resume
                        publicData.setToTurId(result + "");
                        finish();
                    }
                }
                // The loop ends once the toast has had its time on screen; before Android 11 a
                // toast is shown and hidden through this looper.
                new Handler().postDelayed(new Runnable() { public void run() { Looper.myLooper().quit(); } }, 4000);
                Looper.loop();
            }
        }.start();
    }

    // Copies the form and list into roadTutorEntity and returns its toString as the JSON payload;
    // subDsInstr treats "false" as nothing to send.
    private String getBaseData() {
        roadTutorEntity.setStaffID(userid);
        roadTutorEntity.setTutorTypeId(this.dsTypeId);
        // The second setTutorName below, from myc_dsname, replaces this value.
        roadTutorEntity.setTutorName(myc_dstypetext.getText().toString().trim());
        roadTutorEntity.setWorkHis(myc_dsunit.getText().toString().trim());
        roadTutorEntity.setMainAc(myc_maincj.getText().toString().trim());
        roadTutorEntity.setTutorName(myc_dsname.getText().toString().trim());
        roadTutorEntity.setGraduatSchool(myc_school.getText().toString().trim());
        roadTutorEntity.setList(list);
        return roadTutorEntity.toString();
    }

    // read photo Return result
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // flag is "n" while the result is handled; the early return below leaves it that way,
        // telling setImg to reuse the slot.
        this.flag = "n";
        // Even codes are album picks and need an OK result with data. Odd codes are camera shots,
        // which go on even without data because the image is at mFilePath.
        if (!(resultCode == RESULT_OK && null != data)) {
            if (requestCode % 2 == 0) return;
        }
        // Codes come in album/camera pairs: 2-3, 4-5, 6-7 and 8-9 are book images 0 to 3, 12-13
        // the head and 14-15 the background.
        switch (requestCode) {
            case 2:// album
            case 3:// photograph
                // ImgUtils.imgResult gets the code, the target view, the camera path and the
                // intent; its returned path, when not empty, is encoded to Base64.
                mFilePath = ImgUtils.imgResult(requestCode, myc_auBookImg, this,
                        mFilePath, data, R.drawable.shizitu);
                if (!UserUtil.isEmpty(mFilePath)) {
                    RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
                    roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
                    roadImgMessageEntity.setImgType("RoadTutorBook");
                    roadImgMessageEntity.setRfImgId(this.userid);
                    // Each accepted book image is appended, so picking the same slot twice adds
                    // two entries.
                    list.add(roadImgMessageEntity);
                }
                break;
            case 4:
            case 5:
                mFilePath = ImgUtils.imgResult(requestCode, myc_auBookImg1, this,
                        mFilePath, data, R.drawable.shizitu);
                if (!UserUtil.isEmpty(mFilePath)) {
                    RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
                    roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
                    roadImgMessageEntity.setImgType("RoadTutorBook");
                    roadImgMessageEntity.setRfImgId(this.userid);
                    list.add(roadImgMessageEntity);
                }
                break;

            case 6:
            case 7:
                mFilePath = ImgUtils.imgResult(requestCode, myc_auBookImg2, this,
                        mFilePath, data, R.drawable.shizitu);
                if (!UserUtil.isEmpty(mFilePath)) {
                    RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
                    roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
                    roadImgMessageEntity.setImgType("RoadTutorBook");
                    roadImgMessageEntity.setRfImgId(this.userid);
                    list.add(roadImgMessageEntity);
                }
                break;
            case 8:
            case 9:
                mFilePath = ImgUtils.imgResult(requestCode, myc_auBookImg3, this,
                        mFilePath, data, R.drawable.shizitu);
                if (!UserUtil.isEmpty(mFilePath)) {
                    RoadImgMessageEntity roadImgMessageEntity = new RoadImgMessageEntity();
                    roadImgMessageEntity.setImgSrc(ImgUtils.imgToBase64(mFilePath));
                    roadImgMessageEntity.setImgType("RoadTutorBook");
                    roadImgMessageEntity.setRfImgId(this.userid);
                    list.add(roadImgMessageEntity);
                }
                break;
            case 12:
            case 13:
                mFilePath = ImgUtils.imgResult(requestCode, myc_dsheadpic, this,
                        mFilePath, data, R.drawable.kefu_img);
                if (!UserUtil.isEmpty(mFilePath)) {
                    // Head and background images go on roadTutorEntity rather than into list.
                    this.roadTutorEntity.setTutorImg(ImgUtils.imgToBase64(mFilePath));
                }
                break;
            case 14:
            case 15:
                mFilePath = ImgUtils.imgResult(requestCode, myc_dsbg, this,
                        mFilePath, data, R.drawable.shizitu);
                if (!UserUtil.isEmpty(mFilePath)) {
                    this.roadTutorEntity.setTutorBgImg(ImgUtils.imgToBase64(mFilePath));
                }
                break;
            default:
                break;
        }
        // Reached only when the result did not take the early return.
        this.flag = "y";
    }

}
