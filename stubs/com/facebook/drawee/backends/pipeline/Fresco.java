// Stands in for Fresco's com.facebook.drawee.backends.pipeline.Fresco: newDraweeControllerBuilder() starts a controller
// for one image.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
