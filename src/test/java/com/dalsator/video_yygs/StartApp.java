/*
 * Starts the app, prints each home category with its type and titles, and for the schedule row
 * each day's titles, then draws the whole window into a PNG. The native graphics mode makes
 * drawing produce real pixels rather than a blank image.
 */
package com.dalsator.video_yygs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The app's start as a person sees it: the stand-ins up, the launcher opened, its rows and cards
 * printed, and a screenshot written to target/home.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StubsTest {
    @Test
    public void start() throws IOException {
        MainActivity main = startApp();
        for (HomeTowNavVideoBean.DataBean.CategoriesBean row : main.categories) {
            System.out.println(row.getName() + " (type " + row.getCategoriesType() + "): " + names(row.getVideos()));
            // Only rows with a schedule have days; a null list is read as none.
            for (HomeTowNavVideoBean.DataBean.CategoriesBean.VideosDateBean day : row.getVideosDate() == null ? List.<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosDateBean>of() : row.getVideosDate()) {
                System.out.println("  " + day.getWeek() + ": " + names(day.getVideos()));
            }
        }
        // The condition is already true, so this only runs a second of main-looper time, letting
        // pending layout and image work finish before drawing.
        await(() -> true);
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which must be nonzero for createBitmap
        // to succeed.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    static String names(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos) {
        return videos.stream().map(HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean::getVod_name).collect(Collectors.joining(", "));
    }
}
