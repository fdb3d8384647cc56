/*
 * Static helpers that fill Android views with HTML text and images, set layout size and
 * visibility, and briefly disable a view. HTML goes through Html.fromHtml, using compact mode on
 * API 24 and later and the older single-argument call below that. Images are loaded with Glide
 * using the application context. The source is a string path or URL, an asset file decoded into a
 * Drawable, or a file on disk, and the helpers add center crop, 5 px rounded corners, a circle
 * crop or a blur. Every method catches its own exceptions and passes them to
 * MISACommon.handleException instead of throwing them to the caller.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import vn.com.cyretro.cukcukstartermobile.R;

public class ViewUtils {
    public static void setHtmlText(TextView textView, String text) {
        // A null text or null view makes this do nothing. Compact mode separates block elements
        // with single line breaks, so paragraphs come out tighter than with the legacy parser used
        // below API 24.
        if (text != null && textView != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    textView.setText(Html.fromHtml(text));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * bind html hint Edittext
     */
    public static void setHtmlHint(EditText editText, String hint) {
        // Same parsing as setHtmlText, but the result becomes the hint, which shows only while the
        // field is empty.
        if (hint != null && editText != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    editText.setHint(Html.fromHtml(hint, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    editText.setHint(Html.fromHtml(hint));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public static void setImageUrlFromDrawable(Context context, AppCompatImageView imageView, String image) {
        try {
            // The name is looked up among the app's drawable resources. When no drawable has that
            // name, getIdentifier returns 0, and that 0 is passed to setImageResource unchanged.
            int id = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
            imageView.setImageResource(id);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setImageUrlFromAsset(AppCompatImageView imageView, String image) {
        try {
            // A null view or an empty name leaves the view untouched.
            if (imageView != null && !MISACommon.isNullOrEmpty(image)) {
                // The application context ties the Glide request to the app's lifetime rather than
                // to the screen that owns the view, so an Activity stopping does not cancel it.
                Context context = imageView.getContext().getApplicationContext();
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_no_image)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


                // The asset path is relative to the assets root and is decoded on the calling
                // thread before Glide sees it. A missing asset makes open throw, and the exception
                // goes to handleException with the view unchanged.
                Drawable drawable = Drawable.createFromStream(context.getAssets().open(image), null);
                Glide.with(context).load(drawable)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(imageView);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setImageUrl(AppCompatImageView imageView, String image) {
        try {
            if (imageView != null && !MISACommon.isNullOrEmpty(image)) {
                Context context = imageView.getContext().getApplicationContext();
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // The string can be anything Glide accepts as a String model, such as a URL or a
                // file path. DiskCacheStrategy.RESOURCE stores the decoded, transformed result
                // rather than the original download.
                Glide.with(context).load(image)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(imageView);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setRoundedImage(AppCompatImageView imageView, String image) {
        try {
            if (imageView != null && !MISACommon.isNullOrEmpty(image)) {
                Context context = imageView.getContext().getApplicationContext();

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                // RoundedCornersTransformation(5, 0, ALL) rounds all four corners with a 5 px
                // radius and no margin.
                options = options.apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)));

                Glide.with(context).load(image)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(imageView);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setRoundedImageFromAsset(AppCompatImageView imageView, String image) {
        try {
            if (imageView != null && !MISACommon.isNullOrEmpty(image)) {
                Context context = imageView.getContext().getApplicationContext();
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_no_image);

                options = options.apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)));

                options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                // As in setImageUrlFromAsset, the asset is read and decoded on the caller's
                // thread, and the ic_no_image placeholder shows until Glide delivers the rounded
                // result.
                Drawable drawable = Drawable.createFromStream(context.getAssets().open(image), null);
                Glide.with(context).load(drawable)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(imageView);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setBlurImageUrl(AppCompatImageView imageView, String image) {
        try {
            if (imageView != null && !MISACommon.isNullOrEmpty(image)) {
                Context context = imageView.getContext().getApplicationContext();
                // Blur radius 20, with no crop and no disk cache strategy set, so Glide's default
                // caching applies.
                RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(20));
                Glide.with(context)
                        .load(image)
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(imageView);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setCircleImage(AppCompatImageView imageView, String image, int placeHolderImages) {
        try {
            // The image string is not checked for emptiness. A null string still starts a request,
            // and Glide then shows the placeholder given by the caller.
            if (imageView != null) {
                Context context = imageView.getContext().getApplicationContext();
                RequestOptions options =
                        new RequestOptions()
                                .centerCrop()
                                .placeholder(placeHolderImages).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .circleCrop();
                // asBitmap forces a still Bitmap decode, so an animated source shows only its
                // first frame before the circle crop.
                Glide.with(context)
                        .asBitmap()
                        .load(image)
                        .thumbnail(0.1f)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void setCircleImageFile(AppCompatImageView img, String path) {
        try {
            if (img != null && !MISACommon.isNullOrEmpty(path)) {
                File file = new File(path);
                // A path that does not exist leaves the view as it was, with no error reported.
                if (file.exists()) {
                    Context context = img.getContext().getApplicationContext();
                    RequestOptions options =
                            new RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .circleCrop();
                    Glide.with(context)
                            .load(file)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(img);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public static void setImageFile(AppCompatImageView img, String path) {
        try {
            if (img != null && !MISACommon.isNullOrEmpty(path)) {
                File file = new File(path);
                // Same existence check as setCircleImageFile, but the image keeps its center crop
                // without a circle mask.
                if (file.exists()) {
                    Context context = img.getContext().getApplicationContext();
                    RequestOptions options =
                            new RequestOptions()
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


                    Glide.with(context)
                            .load(file)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(img);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public static void setRoundedImageFile(AppCompatImageView img, String path) {
        try {
            if (img != null && !MISACommon.isNullOrEmpty(path)) {
                Context context = img.getContext().getApplicationContext();

                File file = new File(path);
                if (file.exists()) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                    // The 5 px rounding is merged into the options after the center crop is set,
                    // as in setRoundedImage.
                    options = options.apply(RequestOptions.bitmapTransform(
                            new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)));

                    Glide.with(context)
                            .load(file)
                            .apply(options)
                            .thumbnail(0.1f)
                            .into(img);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public static void setRoundedImageFileMultliTransform(AppCompatImageView img, String path) {
        try {
            if (img != null && !MISACommon.isNullOrEmpty(path)) {
                Context context = img.getContext().getApplicationContext();
                File file = new File(path);
                if (file.exists()) {
                    // MultiTransformation runs its steps in order: CenterCrop first, then
                    // rounding, so the corners are cut on the already cropped bitmap. This variant
                    // sets no thumbnail and no disk cache strategy.
                    final MultiTransformation multiTransformation =
                            new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL));

                    Glide.with(context)
                            .load(file)
                            .apply(RequestOptions.bitmapTransform(multiTransformation))
                            .into(img);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    public static void setRoundedImageFromAssetMultitransform(AppCompatImageView imageView, String image) {
        // Unlike the other asset loaders, the name is not checked. A null or empty name fails
        // inside open and ends in handleException.
        if (imageView != null) {
            try {
                Context context = imageView.getContext().getApplicationContext();
                Drawable drawable = Drawable.createFromStream(context.getAssets().open(image), null);

                final MultiTransformation multiTransformation =
                        new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL));

                Glide.with(context).
                        load(drawable)
                        .apply(RequestOptions.bitmapTransform(multiTransformation))
                        .into(imageView);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

    }

    /**
     * set lai chieu dai layout cua 1 view
     *
     * @param view       view can set
     * @param aFloatDpi chieu dai
     */
    public static void setLayoutHeight(View view, float aFloatDpi) {
        if (view != null) {
            try {
                // getLayoutParams returns null before the view has been given parameters. The
                // resulting NullPointerException is caught below.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The float is truncated toward zero and used as pixels with no density scaling,
                // so 48.9f becomes 48. Passing -1 or -2 yields MATCH_PARENT or WRAP_CONTENT.
                layoutParams.height = (int) aFloatDpi;
                view.setLayoutParams(layoutParams);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * set lai chieu rong layout cua 1 view
     *
     * @param view       view can set
     * @param aFloatDpi chieu rong
     */
    public static void setLayoutWidth(View view, float aFloatDpi) {
        if (view != null) {
            try {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Same truncation as setLayoutHeight, applied to the width.
                layoutParams.width = (int) aFloatDpi;
                view.setLayoutParams(layoutParams);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * set hinh anh goc k thay doi
     */
    public static void setOriginalImage(AppCompatImageView imageView, String image) {
        try {
            if (imageView != null && !MISACommon.isNullOrEmpty(image)) {
                Context context = imageView.getContext().getApplicationContext();
                // The string is tried first as a local file path. If no such file exists, it is
                // handed to Glide as a URL or other string model, with center crop and no
                // thumbnail.
                File file = new File(image);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                if (file.exists()) {
                    Glide.with(context).load(file)
                            .apply(options)
                            .into(imageView);
                } else {
                    Glide.with(context).load(image)
                            .apply(options)
                            .into(imageView);
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set status hien thi cho view
     */
    public static void setVisibility(View view, boolean value) {
        try {
            // false uses GONE rather than INVISIBLE, so the hidden view also gives up its layout
            // space. A null view throws inside the try and is passed to handleException.
            if (value) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    public static void disableView(final View view) {
        try {
            if (view != null) {
                // The view is disabled for 500 ms so that repeated taps in that window are
                // ignored.
                view.setEnabled(false);
                view.requestFocus();
                // The no-argument Handler binds to the current thread's Looper, so this must run
                // on a thread that has one, normally the main thread. On any other thread the
                // constructor throws after the view has already been disabled.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable holds the view and re-enables it on the same Looper
                        // thread when the 500 ms have passed.
                        view.setEnabled(true);
                    }
                }, 500);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
