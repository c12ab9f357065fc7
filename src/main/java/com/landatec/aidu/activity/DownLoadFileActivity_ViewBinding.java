/*
 * Binds a DownLoadFileActivity's views by id and makes the download text call onViewClicked.
 * unbind clears the fields and that one listener, and it may run only once.
 */
package com.landatec.aidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landatec.aidu.R;
import com.landatec.aidu.weight.CircularProgressView;

public class DownLoadFileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is caught.
   */
  private DownLoadFileActivity target;

  private View tvDownloadView;

  public DownLoadFileActivity_ViewBinding(DownLoadFileActivity target) {
    // Looks views up from the whole window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadFileActivity_ViewBinding(final DownLoadFileActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    // Calls the no-argument onViewClicked, which starts the download. Quick repeat taps are
    // filtered by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", CircularProgressView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.imgIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.tvDownload = null;
    target.mProgress = null;
    target.rlProgress = null;

    // Removing the listener releases the activity it captured.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
