/*
 * Pushes the settings held in inputtype, outtype, swapeyes and parallax to a native library for
 * the surface of a SurfaceHolder, and re-sends them when the settings or the surface change. The
 * holder and the current instance are static, so all instances share one registered holder. config
 * is a no-op until a valid holder is recorded. surfaceDestroyed clears the holder, and
 * surfaceChanged restores it and reapplies the settings.
 */
package com.telvomex.s3dvsurface;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

public class S3DVSurface implements SurfaceHolder.Callback {
    private static final String TAG = "3DVSTAR";
    private int inputtype;
    private int outtype;
    private int swapeyes;
    private int parallax = 0;
    private static SurfaceHolder holder;
    private static S3DVSurface This;
    private static SurfaceHolder callbackHolder;

    public S3DVSurface(@NonNull SurfaceHolder holder) {
        //释放之前的注册
        try {
            // Before registering, the previous instance's callback is removed from its holder. A
            // failure there is only logged, so construction still goes on.
            if (S3DVSurface.callbackHolder != null) {
                S3DVSurface.callbackHolder.removeCallback(S3DVSurface.This);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "S3DVSurface removeCallback error!");
        }
        //SurfaceHolder注册回调
        holder.addCallback(this);
        S3DVSurface.This = this;
        S3DVSurface.callbackHolder = holder;

        //如果Surface有效,则直接保存holder
        if (holder.getSurface().isValid()) {
            S3DVSurface.holder = holder;
        } else {
            S3DVSurface.holder = null;
        }
    }

    public S3DVSurface(@NonNull SurfaceHolder holder,
                int inputtype, int outtype, int swapeyes) {
        this(holder);

        this.inputtype = inputtype;
        this.outtype = outtype;
        this.swapeyes = swapeyes;

        // The fields are still zero while this(holder) runs, so the settings are only sent here.
        config();
    }

    public void SetV3DType(int inputtype, int outtype, int swapeyes) {
        this.inputtype = inputtype;
        this.outtype = outtype;
        this.swapeyes = swapeyes;

        config();
    }


    public void SetV3DPara(int parallax)
    {
        this.parallax = parallax;
        config();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // Holders are compared by reference. A size or format change on the same holder does not
        // re-send the settings.
        if (holder != S3DVSurface.holder) {
            S3DVSurface.holder = holder;
            config();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        S3DVSurface.holder = null;
    }

    private void config() {
        // Each call uses this instance's fields but the shared static holder.
        if (S3DVSurface.holder != null) {
            native_SetV3DType(S3DVSurface.holder.getSurface(), inputtype, outtype, swapeyes);
            native_SetV3DPara(S3DVSurface.holder.getSurface(), parallax);
        }
    }

    private native void native_SetV3DType(@NonNull Surface surface,
                                          int inputType,
                                          int outType,
                                          int swapEyes);

    private native void native_SetV3DPara(Surface surface, int parallax);

    static {
        System.loadLibrary("s3dvsurface_jni");
    }
}
