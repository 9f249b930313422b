/*
 * Lists selectable filter chips for one of three modes: categories or rarities from a RarityBean,
 * or CP option names from a string list. The mode set by the last setter chooses the layout, the
 * data and the item count. One selected position is highlighted with a filled colour, while the
 * others are drawn with a white fill. Clicking a chip tells the registered listener the position
 * and the mode, then moves the highlight to that chip.
 */
package com.evvenix.pkm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evvenix.pkm.R;
import com.evvenix.pkm.bean.RarityBean;
import com.evvenix.pkm.ui.widget.MyTextView;
import com.evvenix.support.component.util.AndroidApiUtils;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ItemViewHolder> {
// 部门(类别) 稀有度
    public static final int DEPARTMENT = 0x001;
    public static final int RARITY = 0x002;
    public static final int CPTYPE = 0x003;

    /**
     * Also passed to the click listener, so the receiver knows which list the position belongs to.
     */
    private int selectType = DEPARTMENT;

    /**
     * Shared by all modes and not reset by the mode setters, so after switching mode the same
     * index stays highlighted until setSelectPosition is called. It starts at 0, which highlights
     * the first chip.
     */
    private int selectPosition = 0;

    // 类别
    private RarityBean rarityBean;
    // cp
    private List<String> nameCP;


    /**
     * Chip corner radius in pixels, converted from 15 dp in the constructor.
     */
    public int cornerSize = 0;

    private IOnItemClickListener iOnItemClickListener;

    /**
     * The three mode setters store their data without refreshing; a following setSelectPosition
     * call or another refresh redraws the list.
     */
    public void setDepartment(RarityBean rarityBean) {
        selectType = DEPARTMENT;
        this.rarityBean = rarityBean;
    }

    public void setRarity(RarityBean rarityBean) {
        selectType = RARITY;
        this.rarityBean = rarityBean;
    }

    public void setCptype(List<String> nameCP) {
        selectType = CPTYPE;
        this.nameCP = nameCP;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private Context context;

    public SelectAdapter(Context context) {
        this.context = context;
        cornerSize = AndroidApiUtils.DipToPixels(context, 15);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout follows selectType at the moment a holder is created and viewType is ignored,
        // so the mode should be set before rows are first created. DEPARTMENT, like any value
        // other than CPTYPE and RARITY, uses item_select.
        View view;
        if (selectType == CPTYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_select, parent, false);
            return new ItemViewHolder(view);
        } else if (selectType == RARITY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rarity_select, parent, false);
            return new ItemViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int pos) {
        // An exception, such as an unreadable colour string, is caught and dropped; the chip's
        // click listener below is then not set for that row.
        try {
            holder.itemText.setCornerSize(cornerSize);
            switch (selectType) {
                case DEPARTMENT:
                case RARITY: {
                    if (rarityBean != null) {
                        holder.itemText.setText(rarityBean.getData().get(pos).getName());
                        // The selected chip is filled with the item's own colour, uses t_4 text
                        // and has no padding on its wrapper. The others get a white fill, t_3 text
                        // and a 2 px padding.
                        if (selectPosition == pos) {
                            int color = Color.parseColor(rarityBean.getData().get(pos).getColor());
                            holder.itemText.setColor(color);
                            holder.itemText.setTextColor(context.getResources().getColor(R.color.t_4));
                            holder.itemRlayout.setPadding(0, 0, 0, 0);
                        } else {
                            holder.itemText.setColor(context.getResources().getColor(R.color.white));
                            holder.itemText.setTextColor(context.getResources().getColor(R.color.t_3));
                            holder.itemRlayout.setPadding(2, 2, 2, 2);
                        }
                    }
                    break;
                }
                case CPTYPE: {
                    if (nameCP != null) {
                        holder.itemText.setText(nameCP.get(pos));
                        if (selectPosition == pos) {
                            // CP options carry no colour data, so the selected chip uses one fixed
                            // colour.
                            int color = Color.parseColor("#fea50a");
                            holder.itemText.setColor(color);
                            holder.itemText.setTextColor(context.getResources().getColor(R.color.t_4));
                            holder.itemRlayout.setPadding(0, 0, 0, 0);
                        } else {
                            holder.itemText.setColor(context.getResources().getColor(R.color.white));
                            holder.itemText.setTextColor(context.getResources().getColor(R.color.t_3));
                            holder.itemRlayout.setPadding(2, 2, 2, 2);
                        }
                    }
                    break;
                }
            }
            holder.itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called before the highlight moves, and only when a listener
                    // is registered; without one, a click leaves the selection unchanged.
                    if (iOnItemClickListener != null) {
                        iOnItemClickListener.onSelectItemClick(pos, selectType);
                        setSelectPosition(pos);
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the current mode's data, or 0 while that data is null.
        int size = 0;
        switch (selectType) {
            case DEPARTMENT:
            case RARITY: {
                if (rarityBean != null) {
                    size = rarityBean.getData().size();
                }
                break;
            }
            case CPTYPE: {
                if (nameCP != null) {
                    size = nameCP.size();
                }
                break;
            }
        }
        return size;
    }

    /**
     * 设置事件监听
     *
     * @param iOnItemClickListener
     */
    public void setOnItemClickListener(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    /**
     * Finds the chip text and its wrapper once per created row; all three layouts are read through
     * these same ids.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private MyTextView itemText;
        private RelativeLayout itemRlayout;

        public ItemViewHolder(View view) {
            super(view);
            itemText = (MyTextView) view.findViewById(R.id.itemText);
            itemRlayout = (RelativeLayout) view.findViewById(R.id.itemRlayout);
        }

    }

    /**
     * 条目点击事件
     */
    public interface IOnItemClickListener {
        /**
         * pos is the adapter position of the clicked chip and type is the mode constant in force
         * at the time of the click.
         */
        void onSelectItemClick(int pos, int type);
    }
}
