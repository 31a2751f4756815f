/*
 * Lists media being transferred, reading shared state from TransferState. The item list is
 * TransferState.medias, and each row's status is looked up in TransferState.statuses by the item's
 * position. A row shows a thumbnail, a progress bar scaled to the file size, a status text, the
 * transferred amount and the total size. For type 2 it also shows the duration.
 */
package com.melvario.mydog.diary.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvario.mydog.diary.data.TransferState;
import com.melvario.mydog.diary.entity.TransmissionStatusModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.SizeUtils;

import jinavb.com.rzolkwhudy.R;

public class TransmissionMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public TransmissionMediaAdapter() {
        super(R.layout.item_transmission_media, TransferState.medias);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 imageView = helper.getView(R.id.qiv2_item);
        Glide.with(getContext()).load(item.getPath()).into(imageView);
        ProgressBar progressBar = helper.getView(R.id.pb_item);
        progressBar.setMax((int) item.getSize());
        TextView tvStatus = helper.getView(R.id.tv_item1);
        TextView tvProgress = helper.getView(R.id.tv_item2);
        // The status is matched by position, so statuses must stay in step with the order of the
        // media list.
        TransmissionStatusModel status = TransferState.statuses.get(getItemPosition(item));
        // No status yet means the transfer has not started. The row then shows the first status
        // string, an empty bar and the zero-size text.
        if (status != null) {
            String progress;
            switch (status.getType()) {
                // Sending and in-progress share one label and show the bytes done. For example, a
                // size of 2048 sets the max to 2048, and a progress of 1024 fills half the bar.
                case SENDING:
                case PROGRESS:
                    tvStatus.setText(R.string.transmission2);
                    progressBar.setProgress(status.getProgress());
                    progress = SizeUtils.formatSize(status.getProgress());
                    break;
                case SUCCESS:
                    tvStatus.setText(R.string.transmission3);
                    // Success fills the bar to its max whatever progress was reported, and shows
                    // the full size.
                    progressBar.setProgress(progressBar.getMax());
                    progress = item.getSizeText();
                    break;
                // Any other status type uses the fourth label and keeps the last reported
                // progress.
                default:
                    tvStatus.setText(R.string.transmission4);
                    progressBar.setProgress(status.getProgress());
                    progress = SizeUtils.formatSize(status.getProgress());
                    break;
            }
            tvProgress.setText(progress);
        } else {
            tvStatus.setText(R.string.transmission1);
            progressBar.setProgress(0);
            tvProgress.setText(R.string._0kb);
        }
        TextView tvSize = helper.getView(R.id.tv_item3);
        tvSize.setText(item.getSizeText());
        TextView tvDuration = helper.getView(R.id.tv_item4);
        // Visibility is set in both branches because holders are recycled between items of
        // different types.
        if (item.getType() == 2) {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(item.getDuration());
        } else {
            tvDuration.setVisibility(View.GONE);
        }
    }
}
