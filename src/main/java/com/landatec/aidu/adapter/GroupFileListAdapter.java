/*
 * Shows the files shared in a group as RecyclerView rows: the uploader's rounded avatar and
 * display name, the file name, the upload time, type and size, and an icon picked by file type.
 * Each row's views come from the ViewHolder, which ButterKnife binds when it is constructed.
 * Tapping a row looks in the app's external documents directory for a file with the same name. If
 * that file exists and resolves inside the directory, the viewer screen opens with the local path;
 * otherwise the download screen receives the whole data bean.
 */
package com.landatec.aidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landatec.aidu.R;
import com.landatec.aidu.activity.DownLoadFileActivity;
import com.landatec.aidu.activity.GroupFileViewActivity;
import com.landatec.aidu.bean.GroupFileListBean;
import com.landatec.aidu.utils.ActivityUtils;
import com.landatec.aidu.utils.TimeUtil;
import com.landatec.aidu.weight.GlideRoundTransform;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class GroupFileListAdapter extends RecyclerView.Adapter<GroupFileListAdapter.ViewHolder> {
    Context context;
    List<GroupFileListBean.DataBeanX.DataBean> dataList;

    public GroupFileListAdapter(Context context, List<GroupFileListBean.DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_group_file_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar loads asynchronously into imgAvatar, rounded by a GlideRoundTransform built
        // with the value 4.
        Glide.with(context).load(dataList.get(position).getFaceUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context,4))).into(holder.imgAvatar);
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to getName.
        if (!TextUtils.isEmpty(dataList.get(position).getNameCard())) {
            holder.tvUserName.setText(dataList.get(position).getNameCard());
        } else {
            holder.tvUserName.setText(dataList.get(position).getName());
        }
        holder.tvFileName.setText(dataList.get(position).getFileName());
        holder.tvTime.setText(TimeUtil.setShowTime(dataList.get(position).getCreated_at()));
        // Type and size are joined with one space; for example "pdf" and a size of "2MB" give "pdf
        // 2MB".
        holder.tvFileDetail.setText(dataList.get(position).getType() + " " + dataList.get(position).getFile_size());
        // The type is lowercased first, so "PDF" and "pdf" match the same case, and it must be
        // non-null for that call. ppt and pptx share an icon, as do doc and docx and xls and xlsx.
        // Any other value, including "", falls to the generic icon.
        switch (dataList.get(position).getType().toLowerCase()) {
            case "pdf":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_pdf);
                break;
            case "ppt":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_ppt);
                break;
            case "pptx":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_ppt);
                break;
            case "docx":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_doc);
                break;
            case "xlsx":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_xlsx);
                break;
            case "doc":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_doc);
                break;
            case "txt":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_txt);
                break;
            case "xls":
                holder.imgFileType.setImageResource(R.mipmap.icon_file_xlsx);
                break;
            default:
                holder.imgFileType.setImageResource(R.mipmap.icon_file_other);
                break;
        }
        // The listener captures the position as it was at bind time.
        holder.llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Open the local copy if it was already downloaded, otherwise go to the download screen
                File baseDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                // The server-supplied name is resolved under baseDir. A name such as "../a.pdf"
                // would canonicalize outside baseDir, and isInsideDir turns that row into a
                // download instead.
                File file = new File(baseDir, dataList.get(position).getFileName());
                // The containment test runs before the existence check. Either failure sends the
                // bean under "fileBean". The casts require that the adapter was built with an
                // Activity context.
                if (!isInsideDir(baseDir, file) || !file.exists()) {
                    bundle.putSerializable("fileBean", dataList.get(position));
                    ActivityUtils.jumpToActivity((Activity) context, DownLoadFileActivity.class, bundle);
                } else {
                    // The viewer receives the absolute local path under "url" and the display name
                    // under "fileName".
                    bundle.putString("url", file.getAbsolutePath());
                    bundle.putString("fileName", dataList.get(position).getFileName());
                    ActivityUtils.jumpToActivity((Activity) context, GroupFileViewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Canonicalizes both paths, which resolves ".." and symbolic links, then requires the file
     * path to start with the base path plus a separator. The separator stops a sibling such as
     * /x/Documents2/a from matching /x/Documents. For example, base /x/Documents and file
     * /x/Documents/../a.pdf canonicalize to /x/Documents and /x/a.pdf, so the result is false. A
     * null baseDir falls back to the working directory's canonical path, and an IOException yields
     * false.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = (baseDir == null ? new File("") : baseDir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.img_file_type)
        ImageView imgFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_detail)
        TextView tvFileDetail;
        @BindView(R.id.ll_file)
        LinearLayout llFile;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
