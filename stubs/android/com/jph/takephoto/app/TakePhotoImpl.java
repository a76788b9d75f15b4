// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoImpl: takes a photo with the camera app
// or picks one with the system picker, saves it to the given file, crops it (centred) to the given
// aspect, writes a compressed copy beside it when asked, and reports both files to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x3001;
    private static final int REQUEST_GALLERY = 0x3002;

    private final Activity activity;
    private final TakeResultListener listener;
    /**
     * The target lives only in this object, unlike TakePhoto, which keeps it through
     * onSaveInstanceState and onCreate, so the result must reach the instance that started the
     * request.
     */
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean enable) {
        compressConfig = enable ? config : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        File file = new File(outPutUri.getPath());
        TResult result = TResult.of(new TImage(file.getPath()));
        if (resultCode != Activity.RESULT_OK) {
            listener.takeFail(result, "操作失败");
            return;
        }
        try {
            if (requestCode == REQUEST_GALLERY) {
                if (data == null || data.getData() == null) {
                    listener.takeFail(result, "没有选择图片");
                    return;
                }
                copy(data.getData(), file);
            }
            if (!file.isFile() || file.length() == 0) {
                listener.takeFail(result, "没有获取到图片");
                return;
            }
            if (cropOptions != null) {
                // The crop is cut from the centre with no crop screen, unlike TakePhoto, which
                // lets the user choose the area in its own cropper or the system's.
                crop(file);
            }
            if (compressConfig != null) {
                result.getImage().setCompressPath(compress(file).getPath());
            }
        } catch (IOException e) {
            listener.takeFail(result, "图片保存失败：" + e.getMessage());
            return;
        }
        listener.takeSuccess(result);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new TImage(outPutUri.getPath())), "没有可用的应用");
        }
    }

    private void copy(Uri source, File target) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("无法读取 " + source);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Cuts the largest centred part of the given aspect out of the image and writes it back as a JPEG. */
    private void crop(File file) throws IOException {
        Bitmap bitmap = decode(file, new BitmapFactory.Options());
        if (bitmap == null) {
            throw new IOException("无法解码图片");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int x = cropOptions.getAspectX();
        int y = cropOptions.getAspectY();
        boolean wider = (long) width * y > (long) height * x;
        int cropWidth = wider ? Math.max(1, height * x / y) : width;
        int cropHeight = wider ? height : Math.max(1, width * y / x);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        OutputStream out = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }

    /**
     * Scales the image so its long side is at most the max pixel size, then writes it as a JPEG
     * beside the original ("compress_" + its name), lowering the quality until it is no larger
     * than the max byte size.
     */
    private File compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        int maxPixel = compressConfig.getMaxPixel();
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            throw new IOException("无法解码图片");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.max(width, height) > maxPixel) {
            float scale = (float) maxPixel / Math.max(width, height);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 5) {
            quality -= 5;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File compressed = new File(file.getParentFile(), "compress_" + file.getName());
        OutputStream out = new FileOutputStream(compressed);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return compressed;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
