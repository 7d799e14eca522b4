/*
 * Shows equalizer preset names in a RecyclerView, keeps one row highlighted as the selection, and
 * lets each row be deleted after a confirmation dialog. Binding reads names from the list passed
 * in. A row tap hands the name to the click listener and moves the highlight. A confirmed delete
 * removes the preset through the DAO, drops it from the list, shifts the highlight and reports the
 * old position to the delete listener. rowIndex is the one piece of selection state, read on every
 * bind and changed by taps, deletes and setRowIndex.
 */
package com.music.downloader.mp3.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.database.EqualizerDao;

import java.util.ArrayList;

public class PresetNameAdapter
        extends RecyclerView.Adapter<PresetNameAdapter.RecyclerViewHolder> {

    public Context context;
    public ArrayList<String> lst;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted until something else is chosen; with an empty
     * list no row shows it.
     */
    public int rowIndex=0;
    public PresetNameAdapter.OnDeletePresetListener onDeletePresetListener;
    public EqualizerDao eqDao;
    /**
     * The list reference is stored, not copied, so removals done here change the caller's list
     * too.
     */
    public PresetNameAdapter (Context context, EqualizerDao eqDao, ArrayList<String> lst,  OnItemClickListener mOnItemClickListener, OnDeletePresetListener onDeletePresetListener) {
        this.context = context;
        this.lst = lst;
        this.mOnItemClickListener=mOnItemClickListener;
        this.onDeletePresetListener = onDeletePresetListener;
        this.eqDao = eqDao;
    }


    @Override
    public PresetNameAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_preset, parent, false);

        return new PresetNameAdapter.RecyclerViewHolder(listItem);
    }


    public interface OnItemClickListener {
        void onItemClick(String preset);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(PresetNameAdapter.RecyclerViewHolder holder, final int position) {

        holder.tvName.setText(lst.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(lst.get(position));
                // The old row is rebound before rowIndex changes so it loses its highlight; the
                // tapped row is restyled directly instead of waiting for a rebind.
                notifyItemChanged(rowIndex);
                rowIndex=position;
                holder.itemView.setBackgroundResource(R.drawable.ic_btn_purple);
                holder.tvName.setTextColor(Color.WHITE);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage(context.getString(R.string.dialog_delete_playlist));

                // The negative button carries the delete action and the positive one only closes
                // the dialog.
                builder.setNegativeButton(context.getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Delete the preset from the database and the list
                        eqDao.deletePreset(lst.get(position));
                        lst.remove(position);
                        // The highlighted preset moves up a row when an earlier one goes.
                        if (rowIndex > position) {
                            rowIndex--;
                        }
                        notifyItemRemoved(position);
                        // Rebinds rows from the removed index onward so their click handlers pick
                        // up their shifted positions.
                        notifyItemRangeChanged(position, lst.size());
                        onDeletePresetListener.onItemDelete(position);
                    }
                });
                builder.setPositiveButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel: the dialog just closes
                    }
                });

                // Create and show the AlertDialog
                final AlertDialog alert = builder.create();
                // The dialog buttons exist only once it is shown, so their colour is set here and
                // not right after create().
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);

                    }
                });
                alert.show();
            }
        });
        // Both branches set background and text colour because views are recycled; without the
        // else branch a reused highlighted view would stay purple.
        if (rowIndex == position) {
            // Highlight the selected preset
            holder.itemView.setBackgroundResource(R.drawable.ic_btn_purple);
            holder.tvName.setTextColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.ic_title_bg_big);
            holder.tvName.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }
    public void setRowIndex(int index){
        // Notifies both the old and new rows, e.g. moving from 1 to 3 rebinds rows 1 and 3 so only
        // row 3 stays highlighted.
        notifyItemChanged(rowIndex);
        rowIndex = index;
        notifyItemChanged(rowIndex);
    }

    /**
     * Caches the name text and delete icon lookups once per inflated row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView btnDelete;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_eq_name);
            btnDelete= itemView.findViewById(R.id.btn_delete);
        }
    }

    public interface OnDeletePresetListener{
        /**
         * Receives the index the preset had before it was removed from the list.
         */
        void onItemDelete(int position);
    }
}
