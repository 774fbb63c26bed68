/*
 * Builds BitmapDescriptor objects from drawable resources, views, file paths, assets, app-private
 * files and marker hues. Each source is first turned into a Bitmap and then wrapped by fromBitmap.
 * Most entry points need BramerelMapContext.getContext() and return null while it is null;
 * fromAsset instead falls back to a classpath resource. Errors are caught and come back as null
 * rather than thrown, so every caller must check for null. defaultMarker turns a hue into an asset
 * file name and loads it through fromAsset.
 */
package com.bramerel.map.model.overlay;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bramerel.map.BramerelMapContext;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Utility class for generating BitmapDescriptors and commonly used colors. Use int resource if you
 * want to use a drawable resource (e.g. <code>R.drawable.icon</code>).
 */
public final class BitmapDescriptorFactory {

  /**
   * Hue values in degrees on the colour wheel, 30 degrees apart; defaultMarker compares its
   * rounded hue against them.
   */
  public static final float HUE_RED = 0.0F;
  public static final float HUE_ORANGE = 30.0F;
  public static final float HUE_YELLOW = 60.0F;
  public static final float HUE_GREEN = 120.0F;
  public static final float HUE_CYAN = 180.0F;
  public static final float HUE_AZURE = 210.0F;
  public static final float HUE_BLUE = 240.0F;
  public static final float HUE_VIOLET = 270.0F;
  public static final float HUE_MAGENTA = 300.0F;
  public static final float HUE_ROSE = 330.0F;

  /**
   * The cast to BitmapDrawable throws for drawables that are not bitmap-backed; the catch turns
   * that into null.
   */
  public static BitmapDescriptor fromResource(int resourceId) {
    try {
      Context context = BramerelMapContext.getContext();
      if (context == null) {
        return null;
      }
      Drawable drawable = ContextCompat.getDrawable(context, resourceId);
      Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      return fromBitmap(bitmap);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * The view is wrapped in a new FrameLayout so it has a parent to be measured and laid out in. A
   * view that already has a parent makes addView throw, which also yields null.
   */
  public static BitmapDescriptor fromView(View view) {
    try {
      Context context = BramerelMapContext.getContext();
      if (context == null) {
        return null;
      }
      FrameLayout frameLayout = new FrameLayout(context);
      frameLayout.addView(view);
      // getDrawingCache only builds a cache when drawing caching is enabled, so without this
      // viewToBitmap would get null.
      frameLayout.setDrawingCacheEnabled(true);
      Bitmap bitmap = viewToBitmap(frameLayout);
      return fromBitmap(bitmap);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * decodeFile returns null for a missing or undecodable file, and fromBitmap passes that null on;
   * exceptions are dropped without a log.
   */
  public static BitmapDescriptor fromPath(String imagePath) {
    try {
      Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
      return fromBitmap(bitmap);
    } catch (Throwable e) {
    }
    return null;
  }

  public static BitmapDescriptor fromAsset(String fileName) {
    try {
      Context context = BramerelMapContext.getContext();
      if (context != null) {
        Bitmap bitmap = loadAssetBitmap(context, fileName);
        return fromBitmap(bitmap);
      }
      // Without a context, the asset is looked up as /assets/<fileName> on the class loader. A
      // missing resource ends in the catch block and returns null.
      InputStream imageStream =
          BitmapDescriptorFactory.class.getResourceAsStream("/assets/" + fileName);
      Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
      imageStream.close();
      return fromBitmap(bitmap);
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  public static BitmapDescriptor fromFile(final String filePath) {
    try {
      Context context = BramerelMapContext.getContext();
      if (context == null) {
        return null;
      }
      // openFileInput reads from the app's private files directory, so filePath is a file name
      // there, not an absolute path.
      FileInputStream fileInputStream =
          context.openFileInput(filePath);

      Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
      fileInputStream.close();
      BitmapDescriptor bitmapDescriptor = fromBitmap(bitmap);
      // The decoded bitmap is recycled once the descriptor is built, so it must not be drawn or
      // reused after this point.
      bitmap.recycle();
      return bitmapDescriptor;
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  public static BitmapDescriptor defaultMarker(float hue) {
    try {
      // Round to the nearest 30-degree step
      hue = ((int) (hue + 15) / 30) * 30;
      // Clamps the rounded value into 0..330. Examples: 44 → (int)59/30 = 1 → 30; 350 → 365/30 =
      // 12 → 360 → clamped to 330; -50 → (int)(-35)/30 = -1 → -30 → clamped to 0.
      if (hue > HUE_ROSE) {
        hue = HUE_ROSE;
      } else if (hue < HUE_RED) {
        hue = HUE_RED;
      }
      // The rounded hue is a multiple of 30 and is matched against the HUE_ constants to choose an
      // asset name such as ORANGE.png.
      String color = "";
      if (hue == HUE_RED) {
        color = "RED";
      } else if (hue == HUE_ORANGE) {
        color = "ORANGE";
      } else if (hue == HUE_YELLOW) {
        color = "YELLOW";
      } else if (hue == HUE_GREEN) {
        color = "GREEN";
      } else if (hue == HUE_CYAN) {
        color = "CYAN";
      } else if (hue == HUE_AZURE) {
        color = "AZURE";
      } else if (hue == HUE_BLUE) {
        color = "BLUE";
      } else if (hue == HUE_VIOLET) {
        color = "VIOLET";
      } else if (hue == HUE_MAGENTA) {
        color = "MAGENTA";
      } else if (hue == HUE_ROSE) {
        color = "ROSE";
      }
      return fromAsset(color + ".png");
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * A null bitmap gives null, and so does a failed descriptor constructor, whose exception is
   * dropped.
   */
  public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      return null;
    }
    BitmapDescriptor bitmapDescriptor = null;
    try {
      bitmapDescriptor = new BitmapDescriptor(bitmap);
    } catch (Throwable e) {
    }
    return bitmapDescriptor;
  }

  /**
   * Turns a view into a standalone bitmap. Measuring with UNSPECIFIED lets the view take its
   * natural size, and layout places it at 0,0 with that size. A zero-sized view gives no drawing
   * cache, so null is returned.
   */
  public static Bitmap viewToBitmap(View view) {
    try {
      disableTextScrolling(view);
      // Drops any earlier cache so getDrawingCache rebuilds from the current layout instead of
      // returning a stale image.
      view.destroyDrawingCache();
      view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      Bitmap drawingCache = view.getDrawingCache();
      if (drawingCache != null) {
        // Copies the cache into a new ARGB_8888 bitmap, so the result does not depend on the
        // view's cache, which can be destroyed or rebuilt later.
        return drawingCache.copy(Bitmap.Config.ARGB_8888, false);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads a file from the APK assets through the AssetManager. It returns null when the file
   * cannot be opened; a file that cannot be decoded also leaves the result null.
   */
  public static Bitmap loadAssetBitmap(Context context, String fileName) {
    Bitmap bitmap = null;
    try {
      AssetManager am = context.getAssets();
      InputStream imageStream = am.open(fileName);
      bitmap = BitmapFactory.decodeStream(imageStream);
      imageStream.close();
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
    return bitmap;
  }

  /**
   * Walks the view tree depth-first. Each TextView is set to wrap its text instead of laying it
   * out as one horizontally scrolling line, which would change its measured size.
   */
  private static void disableTextScrolling(View view) {
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        disableTextScrolling(((ViewGroup) view).getChildAt(i));
      }
    } else if (view instanceof TextView) {
      ((TextView) view).setHorizontallyScrolling(false);
    }
  }
}
