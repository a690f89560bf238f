/*
 * Resolves stored image paths to full server URLs, loads network images into ImageViews on a small
 * background pool, reads gallery or camera results with down-sampled decoding, and encodes a
 * picked image as Base64 JPEG for upload. getHttpBitmap records each view's latest URL in LATEST
 * before queuing the download, and the main-thread callback compares against it, so a reused view
 * only shows the image it last asked for. imgResult and imgToBase64 both go through decode, so the
 * displayed and the uploaded picture share the MAX_SIDE cap. Other classes call getImgUrl to
 * resolve relative paths the same way.
 */
package com.telmetia.ontheroad.utill;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片工具：服务器图片地址、异步加载网络图片、
 * 相册/拍照结果的读取与 Base64 编码。
 */
public class ImgUtils {

    /** 上传前图片的最大边长 */
    private static final int MAX_SIDE = 800;

    /** 每个 ImageView 最后请求的地址，旧的结果不再显示 */
    private static final Map<ImageView, String> LATEST = new WeakHashMap<ImageView, String>();
    /**
     * At most three downloads run at once and later tasks wait in the pool's queue; daemon threads
     * do not hold the JVM open at exit.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3,
            new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "ImgUtils");
                    t.setDaemon(true);
                    return t;
                }
            });

    /** 服务器地址，可由系统属性 ontheroad.service 指定 */
    private static String baseUrl() {
        // The system property wins over the built-in host; a value without a trailing slash gets
        // one, so joining with a path always has exactly one separator at that point.
        String base = System.getProperty("ontheroad.service",
                "http://203.0.113.10:8080/OnTheRoadService/");
        return base.endsWith("/") ? base : base + "/";
    }

    private static boolean noImage(String path) {
        // Besides the blank values UserUtil.isEmpty covers (null, "" and "null"), the text "false"
        // means no picture, matching what imgToBase64 and UserUtil.getHeadImgUrl return when there
        // is none.
        return UserUtil.isEmpty(path) || "false".equals(path.trim());
    }

    /**
     * 把保存的图片路径变为完整地址；http 地址不变。
     * @return 没有图片时为 ""
     */
    public static String getImgUrl(String path) {
        if (noImage(path)) {
            return "";
        }
        String p = path.trim();
        String lower = p.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return p;
        }
        // Leading slashes are removed so "/upload/a.jpg" and "upload/a.jpg" both become base +
        // "upload/a.jpg" instead of producing a double slash.
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return baseUrl() + p;
    }

    /**
     * 先显示默认图，再在后台加载网络图片，成功后在主线程显示；
     * 失败时保留默认图。
     */
    public static void getHttpBitmap(String url, final ImageView v, int defaultResId) {
        // The default is set at once on the calling thread, so a reused view stops showing its
        // previous bitmap while the new one downloads.
        v.setImageResource(defaultResId);
        final String full = getImgUrl(url);
        // The URL is recorded even when empty, so an older download still pending for this view is
        // discarded when it completes.
        synchronized (LATEST) {
            LATEST.put(v, full);
        }
        if (full.length() == 0) {
            return;
        }
        LOADER.execute(new Runnable() {
            public void run() {
                // Runs on a pool thread; a null result (network error, non-200 status or
                // undecodable data) leaves the default image in place.
                final Bitmap bitmap = download(full);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        synchronized (LATEST) {
                            // Another call may have given v a new URL since this download started;
                            // the bitmap is then stale and is dropped.
                            if (!full.equals(LATEST.get(v))) {
                                return;
                            }
                        }
                        v.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    /**
     * Every failure becomes null rather than an exception: connect timeout of 10 s, read timeout
     * of 15 s, any status but 200, or stream errors; decodeStream itself gives null for bytes that
     * are not an image. The connection is disconnected in finally on every path.
     */
    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 拍照保存用的文件。
     * @param type 1 为图片
     * @return 图片文件；其他类型为 null
     */
    public static File getOutputMediaFile(int type) {
        // Only type 1 yields a file. The folder is created on demand; the file itself is not
        // created here, and the millisecond part of the stamp keeps two shots in the same second
        // apart.
        if (type != 1) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "OnTheRoad");
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
        return new File(dir, "IMG_" + stamp + ".jpg");
    }

    /**
     * 读取相册（偶数请求码，图片来自 data）或拍照（奇数请求码，
     * 图片在 path）的结果，显示在 v 上。
     * @return 图片文件路径；没有图片时显示默认图并返回 ""
     */
    public static String imgResult(int requestCode, ImageView v, Activity a, String path,
            Intent data, int defaultResId) {
        // Odd request codes decode the given path directly; even codes read the Uri from data, so
        // request code 2 with null data shows the default image and returns "".
        String file = path;
        if (requestCode % 2 == 0) {
            file = data == null ? null : pathOf(a, data.getData());
        }
        Bitmap bitmap = UserUtil.isEmpty(file) ? null : decode(file);
        if (bitmap == null) {
            v.setImageResource(defaultResId);
            return "";
        }
        v.setImageBitmap(bitmap);
        return file;
    }

    /** 相册返回的 Uri 对应的文件；取不到路径时复制到缓存目录 */
    private static String pathOf(Activity a, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: Uris already carry a filesystem path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // The MediaStore DATA column is tried first, and its path is used only if it names an
            // existing regular file.
            cursor = a.getContentResolver().query(uri,
                    new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String p = cursor.getString(0);
                if (p != null && new File(p).isFile()) {
                    return p;
                }
            }
        } catch (Exception e) {
            // 没有 DATA 列时改为复制
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Fallback: copy the content into the cache directory under a timestamped name and return
        // that copy's path; any error gives null, so imgResult shows the default image.
        try {
            InputStream in = a.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File out = new File(a.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            } finally {
                os.close();
                in.close();
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** 按最大边长缩小解码；文件不存在或不是图片时为 null */
    private static Bitmap decode(String path) {
        File f = new File(path.trim());
        if (!f.isFile() || f.length() == 0) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only pass reads width and height without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), opts);
        int side = Math.max(opts.outWidth, opts.outHeight);
        int sample = 1;
        // The sample doubles while the side divided by the next sample still reaches MAX_SIDE. For
        // a 4000 px side: 4000/2 = 2000 and 4000/4 = 1000 pass, 4000/8 = 500 stops, so sample is 4
        // and the decoded side is 1000 px. A 1500 px side gives 750 at the first test, so sample
        // stays 1.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        // A fresh Options object clears inJustDecodeBounds so the second call decodes real pixels.
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(f.getPath(), opts);
    }

    /**
     * 把图片压缩为 JPEG 并编码为 Base64，供上传。
     * @return Base64 文本；没有图片时为 "false"
     */
    public static String imgToBase64(String path) {
        if (UserUtil.isEmpty(path)) {
            return "false";
        }
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return "false";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; NO_WRAP keeps the Base64 text on a single line with no newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
