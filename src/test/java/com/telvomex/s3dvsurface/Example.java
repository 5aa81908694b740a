/*
 * Drives one parallax change on a valid fake surface so its log lines can be watched on standard
 * output.
 */
package com.telvomex.s3dvsurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        new S3DVSurface(S3DVSurfaceTest.holder(true), 1, 2, 0).SetV3DPara(5);
    }
}
