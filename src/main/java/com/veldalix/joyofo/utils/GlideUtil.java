package com.veldalix.joyofo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import b0.h_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.veldalix.joyofo.R;

import h.g_2;

import k.j_2;

import s.c0_2;

import w2.a_2;
import w2.i_2;
import w2.l_2;

import x2.f_2;

/**
 * Static helpers that load an image into an ImageView with the app's bundled default drawables;
 * most loaders differ only in source type, transformation and which default drawable is used.
 */
public class GlideUtil extends AppGlideModule {
    public static void clearMemory(Context context) {
        Glide.d(context).c();
    }

    public static void clearDiskCache(Context context) {
        Glide.d(context).b();
    }

    /**
     * getErrorImage, getErrorImageVideo and getPlaceholder all return the same video drawable, so
     * changing only one of them makes the generic and video defaults differ.
     */
    @DrawableRes
    private static int getErrorImage() {
        return R.mipmap.ic_default_video;
    }

    @DrawableRes
    private static int getErrorImageVideo() {
        return R.mipmap.ic_default_video;
    }

    /**
     * Score loaders use the music drawable, and book loaders use the book drawable.
     */
    @DrawableRes
    private static int getErrorImageScore() {
        return R.mipmap.ic_default_music;
    }

    @DrawableRes
    private static int getErrorImageBook() {
        return R.mipmap.ic_default_book;
    }

    @DrawableRes
    private static int getPlaceholder() {
        return R.mipmap.ic_default_video;
    }

    /**
     * Always false. Every loader passes this value, so changing it here affects all requests at
     * once.
     */
    private static boolean isSkipMemoryCache(){
        return false;
    }

    /**
     * Shared options for most loaders. The overload below adds its transformation first and then
     * sets the same flags, so any flag change has to be made in both.
     */
    private static h_2 initOptions() {
        h_2 options = new h_2()
                .H0(isSkipMemoryCache())
                .m0(false)
                .s(j_2.d);
        return options;
    }

    private static  h_2 initOptions(a_2 transformation) {
        h_2 options = new h_2()
                .K0(transformation)
                .H0(isSkipMemoryCache())
                .m0(false)
                .s(j_2.d);
        return options;
    }

    private static  h_2 bitmapTransform(a_2 transformation) {
        h_2 options = new h_2();
        return options;
    }



    /**
     * Only String, Bitmap and Drawable sources are loaded. Any other type, including null, matches
     * no branch and leaves the view unchanged.
     */
    public static void loadImage(Context context, Object path, ImageView imageView) {
        RequestBuilder<?> builder;
        if (path instanceof String) {
            builder = Glide.D(context)
                    .k(path)
                    .f(initOptions())
                    .H0(isSkipMemoryCache())
                    .y(getErrorImage())
                    .A(getErrorImage())
                    .x0(getPlaceholder());
            builder.j1(imageView);
        }

        if (path instanceof Bitmap) {
            builder = Glide.D(context)
                    .k(path)
                    .f(initOptions())
                    .H0(isSkipMemoryCache())
                    .y(getErrorImage())
                    .A(getErrorImage())
                    .x0(getPlaceholder());
            builder.j1(imageView);
        }
        if (path instanceof Drawable) {
            builder = Glide.D(context)
                    .k(path)
                    .f(initOptions())
                    .H0(isSkipMemoryCache())
                    .y(getErrorImage())
                    .A(getErrorImage())
                    .x0(getPlaceholder());
            builder.j1(imageView);
        }

    }

    /**
     * 使用ImageView自身的Context加载图片
     */
    public static void loadImage(Object path, ImageView imageView) {
        // Same as the Context overload, but the context comes from the view, so the caller does
        // not have to supply one.
        RequestBuilder<?> builder;
        if (path instanceof String) {
            builder = Glide.D(imageView.getContext())
                    .k(path)
                    .f(initOptions())
                    .H0(isSkipMemoryCache())
                    .y(getErrorImage())
                    .A(getErrorImage())
                    .x0(getPlaceholder());
            builder.j1(imageView);
        }

        if (path instanceof Bitmap) {
            builder = Glide.D(imageView.getContext())
                    .k(path)
                    .f(initOptions())
                    .H0(isSkipMemoryCache())
                    .y(getErrorImage())
                    .A(getErrorImage())
                    .x0(getPlaceholder());
            builder.j1(imageView);
        }
        if (path instanceof Drawable) {
            builder = Glide.D(imageView.getContext())
                    .k(path)
                    .f(initOptions())
                    .H0(isSkipMemoryCache())
                    .y(getErrorImage())
                    .A(getErrorImage())
                    .x0(getPlaceholder());
            builder.j1(imageView);
        }
    }



    /*
     * 加载正常图片,带占位图
     */
    public static void loadNormalImageWithDefault(Context context, String path, ImageView imageView,int defaultImage) {
        // The caller's drawable takes the place of both the error image and the placeholder that
        // the other loaders get from the helpers above.
        Glide.D(context)
                .r(path)
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .y(defaultImage)
                .A(defaultImage)
                .x0(defaultImage)
                .j1(imageView);
    }

    /**
     * 加载图片，不设置占位图和错误图
     */
    public static void loadImageNoZW(Context context, String path, ImageView imageView) {
        Glide.D(context)
                .r(path)
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .j1(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        Glide.D(context)
                .r(path)
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载圆形图片,并设置边框
     */
    public static void loadCircleImageWithBorder(Context context, String path, ImageView imageView, int border,String color) {
        h_2  options= new h_2().j();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be in a form it accepts, such as "#RRGGBB". This request does not start from
        // initOptions; only the skip-memory flag is added separately.
        h_2 requestOptions = h_2.T0(new GlideCircleWithBorder(context, border, Color.parseColor(color)))
                .s(j_2.c);
        Glide.D(context)
                .r(path)
                .f(requestOptions)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .A(getErrorImage())
                .x0(getPlaceholder())
                .j1(imageView);
    }

    /**
     * 使用Glide实现渐变缩略图加载效果
     */
    public static void loadThumbnailImage(Context context, String path, ImageView imageView,float val) {
        Glide.D(context)
                .r(path)
                .H0(isSkipMemoryCache())
                .B1(val)//其中float会参数的含义是原图显示的比例(float 浮点型)。比如参数原图10%显示的加载最后放大10倍在显示
                .f(initOptions())
                .j1(imageView);
    }

    /**
     * 加载指定尺寸的图片
     */
    public static void loadImageBySize(Context context, String path, ImageView imageView,int w,int h) {
        // w and h are passed through unchecked.
        Glide.D(context)
                .r(path)
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .A(getErrorImage())
                .x0(getPlaceholder())
                .w0(w, h)
                .j1(imageView);
    }

    /*
     * 加载高斯模糊图片
     */
    public static void loadTransformImage(Context context, Object path, ImageView imageView,int blurRadius) {
        // The first blur argument is fixed at 10; only the second comes from the caller.
        g_2<Bitmap> multiTransformation = new g_2<Bitmap>(new w2.b_2(10, blurRadius));

        // Unlike the other loaders, this one uses the banner background as placeholder and sets no
        // error drawable. path is not type-checked here.
        Glide.D(context)
                .k(path)
                .x0(R.mipmap.bg_banner)
                .H0(isSkipMemoryCache())
                .m0(false)
                .s(j_2.d)
                .B1(0.1f)
                .f(h_2.T0(multiTransformation))
                .j1(imageView);
    }

    /**
     * 加载灰度图
     */
    public static void loadGrayscaleImage(Context context, String path, ImageView imageView) {
        a_2 transformation = new i_2();
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载方形图片
     */
    public static void loadSquareImage(Context context, String path, ImageView imageView) {
        Glide.D(context)
                .r(path)
                .f(initOptions(new w2.g_2()))
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载gif动画
     */
    public static void loadGifImage(Context context, String url, ImageView imageView) {
        // Builds the same chain as the view-context overload at the end of the class, but uses the
        // given context.
        Glide.D(context)
                .y()
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .r(url)
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 使用Glide实现变灰的效果
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView imageView, int radius) {
        Glide.D(context)
                .r(url)
                .f(initOptions(new l_2(radius, 0, l_2.b_2.ALL)))
                .H0(isSkipMemoryCache())
                .y(getErrorImageBook())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .j1(imageView);
    }

    /**
     * 使用Glide实现变灰的效果
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView imageView, int radius, l_2.b_2 corners) {
        // The blur values 10 and 35 are fixed; only radius and corners come from the caller.
        g_2<Bitmap> multiTransformation
                = new g_2<Bitmap>(new w2.b_2(10, 35), new l_2(radius, 0, corners));
        h_2 options = h_2.T0(multiTransformation);
        Glide.D(context)
                .r(url)
                .f(options)
                .H0(isSkipMemoryCache())
                .m0(false)
                .s(j_2.d)
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .j1(imageView);
    }

    /**
     * 加载灰度圆角图片
     */
    public static void loadGrayscaleRoundImage(Context context, String url, ImageView imageView, int radius, l_2.b_2 corners) {
        g_2<Bitmap> multiTransformation
                = new g_2<Bitmap>(new w2.b_2(10, 35));

        h_2 options1 = h_2.T0(multiTransformation);

        options1.P0(new s.l_2(), new c0_2(radius), new w2.b_2(150, 1));
        Glide.D(context)
                .r(url)
                .f(options1)
                .H0(isSkipMemoryCache())
                .m0(false)
                .s(j_2.d)
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .j1(imageView);
    }

    /**
     * 加载像素化滤镜图片
     */
    public static void loadPixelationFilterTransformationImage(Context context, String path, ImageView imageView) {
        f_2 transformation = new f_2(20);
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载素描滤镜图片
     */
    public static void loadSketchFilterTransformationImage(Context context, String path, ImageView imageView) {
        x2.h_2 transformation = new x2.h_2();
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载复古(棕褐色)滤镜图片
     */
    public static void loadSepiaFilterTransformationImage(Context context, String path, ImageView imageView) {
        x2.g_2 transformation = new x2.g_2(1.f);
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载亮度滤镜图片
     */
    public static void loadBrightnessFilterTransformationImage(Context context, String path, ImageView imageView) {
        x2.a_2 transformation = new x2.a_2(0.5f);
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 按指定宽高居中裁剪加载图片
     */
    public static void loadCropTransformationImage(Context context, String path, ImageView imageView, int wdith, int height) {
        // The crop position is always CENTER. The overload below lets the caller choose it.
        w2.h_2 transformation = new w2.h_2(wdith, height, w2.h_2.b_2.CENTER);
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 按指定宽高和裁剪方式加载图片
     */
    public static void loadCropTransformationImage(Context context, String path, ImageView imageView, int wdith, int height, w2.h_2.b_2 cropType) {
        w2.h_2 transformation = new w2.h_2(wdith, height, cropType);
        h_2 options = initOptions(transformation);
        Glide.D(context)
                .r(path)
                .f(options)
                .H0(isSkipMemoryCache())
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadScoreCustomeCorner(Context context, String path, ImageView imageView, int radius) {
        // The score and book corner loaders use their own category drawable for every default. The
        // video variant keeps the shared placeholder instead.
        Glide.D(context)
                .r(path)
                .f(initOptions(new l_2(radius, 0, l_2.b_2.ALL)))
                .H0(isSkipMemoryCache())
                .y(getErrorImageScore())
                .x0(getErrorImageScore())
                .A(getErrorImageScore())
                .j1(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadBookCustomeCorner(Context context, String path, ImageView imageView, int radius) {
        Glide.D(context)
                .r(path)
                .f(initOptions(new l_2(radius, 0, l_2.b_2.ALL)))
                .H0(isSkipMemoryCache())
                .y(getErrorImageBook())
                .x0(getErrorImageBook())
                .A(getErrorImageBook())
                .j1(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadVideoCustomeCorner(Context context, String path, ImageView imageView, int radius) {
        Glide.D(context)
                .r(path)
                .f(initOptions(new l_2(radius, 0, l_2.b_2.ALL)))
                .H0(isSkipMemoryCache())
                .y(getErrorImageVideo())
                .x0(getPlaceholder())
                .A(getErrorImageVideo())
                .j1(imageView);
    }


    /**
     * No transformation is applied. The category drawable is used as the placeholder and also for
     * both error cases.
     */
    public static void loadScoreImage(Context context, String path, ImageView imageView) {
        Glide.D(context)
                .r(path)
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .y(getErrorImageScore())
                .A(getErrorImageScore())
                .x0(getErrorImageScore())
                .j1(imageView);

    }
    public static void loadBookImage(Context context, String path, ImageView imageView) {
        Glide.D(context)
                .r(path)
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .y(getErrorImageBook())
                .A(getErrorImageBook())
                .x0(getErrorImageBook())
                .j1(imageView);

    }

    /**
     * Same chain as the Context overload, but the context comes from the view.
     */
    public static void loadGifImage(String path, ImageView imageView) {
        Glide.D(imageView.getContext())
                .y()
                .f(initOptions())
                .H0(isSkipMemoryCache())
                .r(path)
                .y(getErrorImage())
                .x0(getPlaceholder())
                .A(getErrorImage())
                .n()
                .j1(imageView);
    }
}
