/*
 * Shares a view as an image. It lays the view out at screen width with unbounded height, draws it
 * into a bitmap and writes a PNG under the cache directory. It then starts a chooser for
 * ACTION_SEND with a content URI. The authority must match a FileProvider whose paths cover that
 * cache subfolder, or getUriForFile throws.
 */
package lib.android.base.core.utils.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders a view that is not on screen into a PNG in the cache folder and offers it to a share
 * target through a FileProvider URI.
 */
public class ScreenshotSharer {

    public static void share(Activity activity, View view, String dirName, String fileName, String authority) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Height is at least 1 because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = new File(activity.getCacheDir(), dirName);
        File file = new File(dir, fileName);
        // The same dir and file names are reused, so each share overwrites the last file.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a failed write the user sees a toast and no chooser opens.
            Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, authority, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without the cache file itself being exposed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
