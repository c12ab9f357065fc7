// Stand-in for DKVideoPlayer 3.x RenderViewFactory: makes the render view a VideoView plays into.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract IRenderView createRenderView(Context context);
}
