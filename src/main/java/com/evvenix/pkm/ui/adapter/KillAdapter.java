/*
 * Feeds a RecyclerView with skill rows from one of two KillBean lists, switching between a
 * quick-attack mode and a charged mode. Each setter stores its bean, flips the shared type field
 * and refreshes the list. Both getItemCount and onBindViewHolder read type to pick which bean to
 * use. Every row inflates the same layout, which holds both sections, and binding shows only the
 * section for the current mode.
 */
package com.evvenix.pkm.ui.adapter;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.KillBean;

public class KillAdapter extends RecyclerView.Adapter<KillAdapter.ItemViewHolder> {

    /**
     * Bean for the quick-attack list. It is kept when the mode switches to STORAGE, but it is
     * shown again only after setDataKill, since that is the only place type becomes KILL.
     */
    private KillBean killBean;
    private KillBean storageBean;
    public static final int KILL = 0x001;
    
    public static final int STORAGE = 0x002;
    /**
     * Current mode. It starts as KILL, so the list stays empty until a setter runs, because
     * killBean is still null.
     */
    private int type = KILL;
    public void setDataKill(KillBean killBean) {
        this.killBean = killBean;
        type = KILL;
        notifyDataSetChanged();
    }

    public void setDataStorage(KillBean storageBean) {
        this.storageBean = storageBean;
        type = STORAGE;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kill, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Any exception thrown while binding is caught and dropped, leaving the row with whatever
        // text and visibility it held before.
        try{
            if (type == KILL) {
                final KillBean.Kill kill = killBean.getData().get(position);
                // Both sections live in the same row, so the unused one is set GONE on every bind;
                // a recycled row from the other mode would otherwise show both.
                holder.itemKillLayout.setVisibility(View.VISIBLE);
                holder.itemStorageLayout.setVisibility(View.GONE);
                holder.itemKillName.setText(kill.getName());
                holder.itemAttack.setText(kill.getAttack());
                // The cooldown gets a per-second suffix, so a value of 1.5 shows as "1.5/s".
                holder.itemCooling.setText(kill.getCooldown() + "/s");
                holder.itemHurt.setText(kill.getDps());
            } else {
                KillBean.Kill kill = storageBean.getData().get(position);
                holder.itemKillLayout.setVisibility(View.GONE);
                holder.itemStorageLayout.setVisibility(View.VISIBLE);
                holder.itemStorageName.setText(kill.getName());
                // Only the charged section shows the accumulated time, in the itemCharge view.
                holder.itemCharge.setText(kill.getAccumulated_time());
                holder.itemStorageAttack.setText(kill.getAttack());
                holder.itemStorageCooling.setText(kill.getCooldown() + "/s");
                holder.itemStorageHurt.setText(kill.getDps());
            }
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list for the current mode and returns 0 while that mode's bean is still
        // null, which keeps onBindViewHolder from being asked for rows.
        if (type == KILL) {
            if (killBean != null) {
                return killBean.getData().size();
            }
        } else {
            if (storageBean != null) {
                return storageBean.getData().size();
            }
        }
        return 0;
    }

    /**
     * Holds the views of both sections of item_kill, looked up once when the row is created, so
     * binding only sets text and visibility.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        //快速击技能
        private PercentRelativeLayout itemKillLayout;
        private TextView itemKillName;
        private TextView itemAttack;
        private TextView itemCooling;
        private TextView itemHurt;
        //蓄力技能
        private PercentRelativeLayout itemStorageLayout;
        private TextView itemStorageName;
        private TextView itemCharge;
        private TextView itemStorageAttack;
        private TextView itemStorageCooling;
        private TextView itemStorageHurt;

        public ItemViewHolder(View view) {
            super(view);
            //快速击技能
            itemKillLayout = (PercentRelativeLayout) view.findViewById(R.id.itemKillLayout);
            itemKillName = (TextView) view.findViewById(R.id.itemKillName);
            itemAttack = (TextView) view.findViewById(R.id.itemAttack);
            itemCooling = (TextView) view.findViewById(R.id.itemCooling);
            itemHurt = (TextView) view.findViewById(R.id.itemHurt);
            //蓄力技能
            itemStorageLayout = (PercentRelativeLayout) view.findViewById(R.id.itemStorageLayout);
            itemStorageName = (TextView) view.findViewById(R.id.itemStorageName);
            itemCharge = (TextView) view.findViewById(R.id.itemCharge);
            itemStorageAttack = (TextView) view.findViewById(R.id.itemStorageAttack);
            itemStorageCooling = (TextView) view.findViewById(R.id.itemStorageCooling);
            itemStorageHurt = (TextView) view.findViewById(R.id.itemStorageHurt);
        }
    }
}
