/*
 * Wraps Glide image loading into static helpers that each build one request for an ImageView:
 * choose a source, apply shared options from initOptions (disk cache off, memory cache kept
 * because isSkipMemoryCache returns false), set drawables for the loading, failure and null-source
 * states, optionally add a Glide or wasabeef bitmap transformation, then call into. The private
 * getters supply those drawables, so helpers for one category of content share an image. The class
 * has no fields, so no state is kept between calls apart from Glide's own caches, which
 * clearMemory and clearDiskCache empty.
 */
package com.veldalix.joyofo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.veldalix.joyofo.R;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BitmapTransformation;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;

public class GlideUtil extends AppGlideModule {
    /**
     * Empties Glide's in-memory caches; Glide requires this on the main thread and throws
     * otherwise.
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Glide requires this off the main thread and throws if called from it. Most helpers here
     * write nothing to disk; only loadCircleImageWithBorder caches source data, through
     * DiskCacheStrategy.DATA.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Default error and fallback image. getErrorImageVideo and getPlaceholder return the same
     * video drawable, so changing one of the three does not change the others.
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
     * Music drawable that the score helpers use for the loading, failure and null-source states
     * alike.
     */
    @DrawableRes
    private static int getErrorImageScore() {
        return R.mipmap.ic_default_music;
    }

    /**
     * Book drawable used by the book helpers and as the error image of the four-argument
     * loadGrayscaleImage.
     */
    @DrawableRes
    private static int getErrorImageBook() {
        return R.mipmap.ic_default_book;
    }

    @DrawableRes
    private static int getPlaceholder() {
        return R.mipmap.ic_default_video;
    }

    /**
     * Single switch for memory caching: each helper passes this value to skipMemoryCache, and
     * returning false keeps decoded images in Glide's memory cache.
     */
    private static boolean isSkipMemoryCache(){
        return false;
    }

    /**
     * Builds a new options object for each request. onlyRetrieveFromCache(false) lets Glide fetch
     * the source, and DiskCacheStrategy.NONE writes neither original nor transformed data to disk,
     * so a repeat load after memory eviction fetches the source again.
     */
    private static RequestOptions initOptions() {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        return options;
    }

    /**
     * Same settings as initOptions plus one bitmap transformation; the filter, crop and
     * rounded-corner helpers differ only in the transformation they pass here.
     */
    private static  RequestOptions initOptions(BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions()
                .transform(transformation)
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        return options;
    }

    private static  RequestOptions bitmapTransform(BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions();
        return options;
    }



    /**
     * Accepts a String, Bitmap or Drawable, and the three instanceof checks are mutually
     * exclusive, so at most one request starts. Any other type, and null, matches no branch, so
     * nothing is loaded, the view keeps its current content, and the fallback drawable is never
     * reached here.
     */
    public static void loadImage(Context context, Object path, ImageView imageView) {
        RequestBuilder<?> builder;
        if (path instanceof String) {
            builder = Glide.with(context)
                    .load(path)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder());
            builder.into(imageView);
        }

        if (path instanceof Bitmap) {
            builder = Glide.with(context)
                    .load(path)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder());
            builder.into(imageView);
        }
        if (path instanceof Drawable) {
            builder = Glide.with(context)
                    .load(path)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder());
            builder.into(imageView);
        }

    }

    /**
     * 使用ImageView自身的Context加载图片
     */
    public static void loadImage(Object path, ImageView imageView) {
        // Same dispatch as the Context overload, but Glide scopes the request by the view's own
        // Context, so imageView must not be null.
        RequestBuilder<?> builder;
        if (path instanceof String) {
            builder = Glide.with(imageView.getContext())
                    .load(path)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder());
            builder.into(imageView);
        }

        if (path instanceof Bitmap) {
            builder = Glide.with(imageView.getContext())
                    .load(path)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder());
            builder.into(imageView);
        }
        if (path instanceof Drawable) {
            builder = Glide.with(imageView.getContext())
                    .load(path)
                    .apply(initOptions())
                    .skipMemoryCache(isSkipMemoryCache())
                    .error(getErrorImage())
                    .fallback(getErrorImage())
                    .placeholder(getPlaceholder());
            builder.into(imageView);
        }
    }



    /*
     * 加载正常图片,带占位图
     */
    public static void loadNormalImageWithDefault(Context context, String path, ImageView imageView,int defaultImage) {
        // The caller's drawable covers loading, failure and a null path alike, so one resource id
        // stands in for the image in every state.
        Glide.with(context)
                .load(path)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(defaultImage)
                .fallback(defaultImage)
                .placeholder(defaultImage)
                .into(imageView);
    }

    /**
     * 加载图片，不设置占位图和错误图
     */
    public static void loadImageNoZW(Context context, String path, ImageView imageView) {
        // With no placeholder, error or fallback drawable, the view is blank while loading and
        // stays blank after a failure or a null path.
        Glide.with(context)
                .load(path)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        // circleCrop is applied to the decoded bitmap only; the placeholder and error drawables
        // are shown as they are, not cropped to a circle.
        Glide.with(context)
                .load(path)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .circleCrop()
                .into(imageView);
    }

    /**
     * 加载圆形图片,并设置边框
     */
    public static void loadCircleImageWithBorder(Context context, String path, ImageView imageView, int border,String color) {
        RequestOptions  options= new RequestOptions().centerCrop();
        // The border transformation is built from context, border and the parsed color.
        // Color.parseColor throws IllegalArgumentException for an unrecognized string before any
        // request starts. DATA caches the original source on disk, the only helper here that does.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideCircleWithBorder(context, border, Color.parseColor(color)))
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .into(imageView);
    }

    /**
     * 使用Glide实现渐变缩略图加载效果
     */
    public static void loadThumbnailImage(Context context, String path, ImageView imageView,float val) {
        // val is the thumbnail size as a fraction of the target: with 0.1f Glide first shows a
        // tenth-size version until the full image arrives. No placeholder or error drawable is
        // set, so failure leaves the view blank.
        Glide.with(context)
                .load(path)
                .skipMemoryCache(isSkipMemoryCache())
                .thumbnail(val)//其中float会参数的含义是原图显示的比例(float 浮点型)。比如参数原图10%显示的加载最后放大10倍在显示
                .apply(initOptions())
                .into(imageView);
    }

    /**
     * 加载指定尺寸的图片
     */
    public static void loadImageBySize(Context context, String path, ImageView imageView,int w,int h) {
        // override fixes the decode size to w by h pixels instead of the ImageView's measured
        // size; e.g. 200 and 200 decode a bitmap bounded by 200x200, which the view then scales.
        Glide.with(context)
                .load(path)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .fallback(getErrorImage())
                .placeholder(getPlaceholder())
                .override(w, h)
                .into(imageView);
    }

    /*
     * 加载高斯模糊图片
     */
    public static void loadTransformImage(Context context, Object path, ImageView imageView,int blurRadius) {
        // path may be any model Glide accepts, not only a String. The blur is wrapped in a
        // MultiTransformation, so further bitmap steps could be appended and would run in list
        // order.
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<Bitmap>(new BlurTransformation(10, blurRadius));

        // Cache settings are set directly rather than through initOptions but match its values. A
        // 10 percent thumbnail shows first. Only a placeholder is set, and Glide shows the
        // placeholder when no error drawable exists, so a failed load keeps the banner image.
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.bg_banner)
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(imageView);
    }

    /**
     * 加载灰度图
     */
    public static void loadGrayscaleImage(Context context, String path, ImageView imageView) {
        // The transformation goes through initOptions, so the grayscale result is cached only in
        // memory, never on disk.
        BitmapTransformation transformation = new GrayscaleTransformation();
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载方形图片
     */
    public static void loadSquareImage(Context context, String path, ImageView imageView) {
        // CropSquareTransformation keeps the largest centered square, e.g. a 400x300 image becomes
        // 300x300.
        Glide.with(context)
                .load(path)
                .apply(initOptions(new CropSquareTransformation()))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载gif动画
     */
    public static void loadGifImage(Context context, String url, ImageView imageView) {
        // asGif makes the request decode animated GIFs only, so a still JPEG URL ends in the error
        // image; circleCrop is applied to every frame.
        Glide.with(context)
                .asGif()
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .load(url)
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .circleCrop()
                .into(imageView);
    }

    /**
     * 使用Glide实现变灰的效果
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView imageView, int radius) {
        // The only transformation is rounded corners: radius on all four corners with zero margin.
        // A failed load shows the book drawable, while a null url shows the default video
        // drawable.
        Glide.with(context)
                .load(url)
                .apply(initOptions(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImageBook())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 使用Glide实现变灰的效果
     */
    public static void loadGrayscaleImage(Context context, String url, ImageView imageView, int radius, RoundedCornersTransformation.CornerType corners) {
        // MultiTransformation applies its members left to right, so the blur runs first and the
        // selected corners are rounded on the blurred bitmap.
        MultiTransformation<Bitmap> multiTransformation
                = new MultiTransformation<Bitmap>(new BlurTransformation(10, 35), new RoundedCornersTransformation(radius, 0, corners));
        RequestOptions options = RequestOptions.bitmapTransform(multiTransformation);
        Glide.with(context)
                .load(url)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载灰度圆角图片
     */
    public static void loadGrayscaleRoundImage(Context context, String url, ImageView imageView, int radius, RoundedCornersTransformation.CornerType corners) {
        MultiTransformation<Bitmap> multiTransformation
                = new MultiTransformation<Bitmap>(new BlurTransformation(10, 35));

        RequestOptions options1 = RequestOptions.bitmapTransform(multiTransformation);

        // This replaces the blur-only transformation with a four-step chain run left to right:
        // center-crop, blur, grayscale, then round the chosen corners. The return value is
        // ignored; the chain still takes effect because transform modifies this unlocked
        // RequestOptions in place.
        options1.transform(new CenterCrop(), multiTransformation, new GrayscaleTransformation(), new RoundedCornersTransformation(radius, 0, corners));
        Glide.with(context)
                .load(url)
                .apply(options1)
                .skipMemoryCache(isSkipMemoryCache())
                .onlyRetrieveFromCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载像素化滤镜图片
     */
    public static void loadPixelationFilterTransformationImage(Context context, String path, ImageView imageView) {
        // The gpu filters run through GPUImage, and 20 is the pixel block size, so larger values
        // give coarser blocks.
        PixelationFilterTransformation transformation = new PixelationFilterTransformation(20);
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载素描滤镜图片
     */
    public static void loadSketchFilterTransformationImage(Context context, String path, ImageView imageView) {
        // The sketch filter uses the library defaults; like the other filter helpers, only the
        // transformation passed to initOptions differs.
        SketchFilterTransformation transformation = new SketchFilterTransformation();
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载复古(棕褐色)滤镜图片
     */
    public static void loadSepiaFilterTransformationImage(Context context, String path, ImageView imageView) {
        // Sepia intensity 1.0 applies the full effect.
        SepiaFilterTransformation transformation = new SepiaFilterTransformation(1.f);
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载亮度滤镜图片
     */
    public static void loadBrightnessFilterTransformationImage(Context context, String path, ImageView imageView) {
        // GPUImage brightness runs from -1.0 to 1.0 with 0 leaving the image unchanged, so 0.5
        // brightens noticeably.
        BrightnessFilterTransformation transformation = new BrightnessFilterTransformation(0.5f);
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 按指定宽高居中裁剪加载图片
     */
    public static void loadCropTransformationImage(Context context, String path, ImageView imageView, int wdith, int height) {
        // The image is scaled to cover wdith by height and the centered part is kept: e.g. 400x300
        // into 100x100 scales to about 133x100 and trims the sides.
        CropTransformation transformation = new CropTransformation(wdith, height, CropTransformation.CropType.CENTER);
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 按指定宽高和裁剪方式加载图片
     */
    public static void loadCropTransformationImage(Context context, String path, ImageView imageView, int wdith, int height, CropTransformation.CropType cropType) {
        // Same as the centered overload, but cropType chooses TOP, CENTER or BOTTOM, which decides
        // the part that is kept when the scaled image is taller than the target.
        CropTransformation transformation = new CropTransformation(wdith, height, cropType);
        RequestOptions options = initOptions(transformation);
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadScoreCustomeCorner(Context context, String path, ImageView imageView, int radius) {
        // The music drawable covers loading, failure and a null path, so a score item never shows
        // the video default.
        Glide.with(context)
                .load(path)
                .apply(initOptions(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImageScore())
                .placeholder(getErrorImageScore())
                .fallback(getErrorImageScore())
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadBookCustomeCorner(Context context, String path, ImageView imageView, int radius) {
        // The book drawable covers all three states, with the same rounded corners as the score
        // helper.
        Glide.with(context)
                .load(path)
                .apply(initOptions(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImageBook())
                .placeholder(getErrorImageBook())
                .fallback(getErrorImageBook())
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadVideoCustomeCorner(Context context, String path, ImageView imageView, int radius) {
        // The video drawable covers all three states; getPlaceholder returns that same drawable.
        Glide.with(context)
                .load(path)
                .apply(initOptions(new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImageVideo())
                .placeholder(getPlaceholder())
                .fallback(getErrorImageVideo())
                .into(imageView);
    }


    /**
     * Like loadScoreCustomeCorner without rounding: the full image is shown, with the music
     * drawable in every state.
     */
    public static void loadScoreImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImageScore())
                .fallback(getErrorImageScore())
                .placeholder(getErrorImageScore())
                .into(imageView);

    }
    /**
     * Book counterpart of loadScoreImage: no transformation and the book drawable in every state.
     */
    public static void loadBookImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .error(getErrorImageBook())
                .fallback(getErrorImageBook())
                .placeholder(getErrorImageBook())
                .into(imageView);

    }

    /**
     * Same GIF request as the Context overload but scoped by the view's Context, so imageView must
     * not be null.
     */
    public static void loadGifImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext())
                .asGif()
                .apply(initOptions())
                .skipMemoryCache(isSkipMemoryCache())
                .load(path)
                .error(getErrorImage())
                .placeholder(getPlaceholder())
                .fallback(getErrorImage())
                .circleCrop()
                .into(imageView);
    }
}
