/*
 * Supplies the daily home image and shapes share images. getOneDayImage picks one image per day
 * from server lists cached in preferences, keeping only images already downloaded. It links each
 * day image to the share image with the same key and falls back to a bundled drawable when nothing
 * is available. Today's pick is cached separately for mode 1 and for other modes, stamped with the
 * app version. applyShareShape stretches a bitmap to a fixed size and clips it to a badge outline.
 */
package app.bible.support;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.text.TextUtils;

import androidx.core.graphics.PathParser;

import bible.offline.lite.kjvbible.R;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.img.OneDayImage;
import com.dradaza.bible.entity.img.ShareImage;
import com.dradaza.bible.utils.MyEnvironment;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.StringUtils;
import com.dradaza.bible.utils.Utils;

import util.JsonUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageHelper {

    /**
     * The output is always 210x105. The outline is drawn in a 142x72 space and scaled to fit, so x
     * is scaled by 210/142 (about 1.48) and y by 105/72 (about 1.46).
     */
    public static Bitmap applyShareShape(Bitmap bitmap){
        int w = 210;
        int h = 105;
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Path path = PathParser.createPathFromPathData("M138.112,32.42C135.215,29.644 133.317,25.987 132.709,22.021L132.443,20.275C132.443,14.561 128.524,9.775 123.231,8.421C121.915,4.125 117.921,1 113.193,1L28.806,1C24.079,1 20.085,4.125 18.768,8.421C13.476,9.775 9.557,14.561 9.557,20.275L9.291,22.021C8.683,25.987 6.784,29.644 3.888,32.42L1.539,34.671C0.795,35.385 0.826,36.584 1.604,37.258L3.282,38.711C7.077,41.999 9.348,46.707 9.557,51.725C9.557,57.44 13.476,62.225 18.768,63.579C20.085,67.875 24.079,71 28.806,71L113.193,71C117.921,71 121.915,67.875 123.231,63.579C128.524,62.225 132.443,57.44 132.443,51.725C132.652,46.707 134.922,41.999 138.718,38.711L140.396,37.258C141.174,36.584 141.205,35.385 140.461,34.671L138.112,32.42Z");
        Matrix matrix = new Matrix();
        matrix.setScale((float) w / 142f, (float) h / 72f);
        path.transform(matrix);
        // The clip is set before drawing, so only pixels inside the outline reach the output.
        canvas.clipPath(path);

        // Turns on antialiasing and bitmap filtering, so the scaled image is drawn smoothly.
        PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(mDrawFilter);
        Paint paint = new Paint();

        // The source is stretched to exactly w by h, and getBitmapBg recycles it, so callers must
        // not reuse the bitmap they passed in.
        Bitmap newBitmap = getBitmapBg(bitmap, w, h);
        canvas.drawBitmap(newBitmap, 0, 0, paint);


        // Detaches the canvas from the output bitmap before the bitmap is returned.
        canvas.setBitmap(null);
        return output;
    }

    public static Bitmap getBitmapBg(Bitmap bitmap, int w, int h){
        if(bitmap == null)return null;
        int bitmap_h = bitmap.getHeight();
        int bitmap_w = bitmap.getWidth();
        Matrix matrix = new Matrix();
        // x and y are scaled independently, so aspect ratio is not kept; for example, a 420x105
        // source at 210x105 gets 0.5 and 1.0.
        matrix.postScale(((float)w)/ bitmap_w, ((float)h) / bitmap_h);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap_w, bitmap_h,matrix, false);
        // createBitmap can return the source itself when nothing changes, so the source is
        // recycled only when a new bitmap was made.
        if(result != bitmap && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        return result;
    }

    public static String getOneDayImageFilePath(String url){
        String dirPath = App.c.getApplicationContext().getFilesDir().getAbsolutePath()+"/download/onedayimage/";
        File dir = new File(dirPath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // The file is named by the MD5 of the URL with no extension, so each URL maps to one fixed
        // file.
        return String.format("%s/%s", dirPath, StringUtils.getMD5String(url));
    }

    public static String getOneDayImageUrl(String key){
        List<OneDayImage> list = getDayImageList();
        // Returns "" both when no list is cached and when no entry matches; entries with a null
        // key are skipped.
        if(list == null)return "";
        for(OneDayImage oneDayImage : list){
            if(oneDayImage.key == null)continue;
            if(oneDayImage.key.equals(key)){
                return oneDayImage.url;
            }
        }
        return "";
    }


    public static List<OneDayImage> getDayImageList(){
        String data = SPUtil.getInstant().get("day_image_server_data", "");
        Type cs = new TypeToken<List<OneDayImage>>(){}.getType();
        // The result comes straight from parsing the cached string, and callers treat it as
        // possibly null.
        List<OneDayImage> imgs = (List<OneDayImage>) JsonUtil.fromJsonType(data,cs);
        return imgs;
    }

    public static List<ShareImage> getShareImageList(){
        String data = SPUtil.getInstant().get("share_image_server_data", "");
        Type cs = new TypeToken<List<ShareImage>>(){}.getType();
        List<ShareImage> imgs = (List<ShareImage>) JsonUtil.fromJsonType(data,cs);
        return imgs;
    }

    public static String getShareImageFilePath(String url){
        String dirPath = App.c.getApplicationContext().getFilesDir().getAbsolutePath()+"/download/shareimage/";
        File dir = new File(dirPath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return String.format("%s/%s", dirPath, StringUtils.getMD5String(url));
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTodayDate(){
        // The yyyy-MM-dd string in the default time zone serves as the same-day check for the
        // cache.
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd");
        Date date =new Date();
        String today=format.format(date);
        return today;
    }

    public static void saveOneDayImage(OneDayImage image){
        // Mode 1 writes the day keys and every other mode writes the night keys, so each mode
        // keeps its own daily pick.
        if(Utils.getCurrentMode() != 1){
            SPUtil.getInstant().save("one_day_image_night_date", getTodayDate());
            SPUtil.getInstant().save("one_day_image_night_json", JsonUtil.toJson(image));
        }else{
            SPUtil.getInstant().save("one_day_image_day_date", getTodayDate());
            SPUtil.getInstant().save("one_day_image_day_json", JsonUtil.toJson(image));
        }
        // Storing the version code makes an app update invalidate both cached picks.
        SPUtil.getInstant().save("one_day_image_save_version", MyEnvironment.getAppVersionCode(App.c));
    }

    public static OneDayImage getOneDayImage(){
        OneDayImage oneDayImage = null;
        int saveVersion = SPUtil.getInstant().get("one_day_image_save_version", 0);
        int versionCode = MyEnvironment.getAppVersionCode(App.c);
        // 0 means nothing has been saved yet; a cached pick is used only if it was saved today by
        // this version.
        if(saveVersion != 0 && saveVersion == versionCode){
            if(Utils.getCurrentMode() != 1){
                String saveDate = SPUtil.getInstant().get("one_day_image_night_date", "");
                if(getTodayDate().equals(saveDate)){
                    oneDayImage = JsonUtil.fromJson(SPUtil.getInstant().get("one_day_image_night_json", ""), OneDayImage.class);
                }
            }else{
                String saveDate = SPUtil.getInstant().get("one_day_image_day_date", "");
                if(getTodayDate().equals(saveDate)){
                    oneDayImage = JsonUtil.fromJson(SPUtil.getInstant().get("one_day_image_day_json", ""), OneDayImage.class);
                }
            }
        }
        // A cached image is reused only if it has a resName; otherwise a fresh pick is made.
        if(oneDayImage != null && !TextUtils.isEmpty(oneDayImage.resName)){
            return oneDayImage;
        }
        Utils.getCurrentMode();
        List<OneDayImage> dayImages = getDayImageList();
        List<ShareImage> shareImages = getShareImageList();
        Map<String, ShareImage> shareImageMap = null;
        // When share images share a key, the later entry overwrites the earlier one in the map.
        if(shareImages != null && shareImages.size() != 0){
            shareImageMap = new HashMap<>();
            for(ShareImage shareImage : shareImages){
                shareImageMap.put(shareImage.getKey(), shareImage);
            }
        }

        // Only images that are already downloaded can be shown
        List<OneDayImage> availableImages = null;
        // Both lists must be non-empty. With no share images, no downloaded day images are
        // considered at all.
        if(shareImageMap != null && shareImageMap.size() != 0 && dayImages != null && dayImages.size() != 0){
            availableImages = new ArrayList<>();
            for(OneDayImage dayImage : dayImages){
                // The share link is set on every day image, but only those with a local file are
                // kept.
                if(shareImageMap.containsKey(dayImage.key)){
                    dayImage.share = shareImageMap.get(dayImage.key);
                }

                File f = new File(ImageHelper.getOneDayImageFilePath(dayImage.url));
                if(f.exists()){
                    dayImage.path = f.getAbsolutePath();
                    availableImages.add(dayImage);
                }
            }
        }
        // With nothing downloaded, the single bundled image becomes the only candidate.
        if(availableImages == null || availableImages.size() ==0){
            availableImages = new ArrayList<>();
            availableImages.add(new OneDayImage(R.drawable.img_home_image_1, "img_home_image_1", null, 1, 1, new ShareImage(1, 1, "one_day_2", R.drawable.img_share_image_1)));
        }

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Rotates by day of year; for example, with 3 images on day 45 the index is 45 % 3 = 0.
        // The cycle restarts each January.
        oneDayImage = availableImages.get(day % availableImages.size());

        // Saving the pick makes later calls the same day return it without recomputing.
        saveOneDayImage(oneDayImage);
        return oneDayImage;
    }
}
