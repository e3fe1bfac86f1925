/*
 * Backs a RecyclerView in which a single constructor flag picks the row kind for every position. A
 * flag of 0 gives usage rows filled from AppUsageInfo, and any other value gives flag rows filled
 * from FlagInfo. Each holder keeps a reference to this adapter, and binding reads items through
 * that reference.
 */
package app.feature

import app.model.FlagInfo
import app.model.AppUsageInfo
import com.dornerix.lteonlyapp.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for displaying items (languages or flags) in the feature screen
 */
class ItemAdapter(val items: List<Any>, private val viewType: Int) :
    RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // The per-position viewType parameter is ignored and this.viewType, fixed at construction,
        // decides, so one list cannot mix row kinds.
        return when (this.viewType) {
            0 -> {
                val textView =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_implement, parent, false)
                TextViewHolder(this, textView)
            }
            else -> {
                val flagView =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_flag, parent, false)
                FlagViewHolder(this, flagView)
            }
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every item must match the row kind: AppUsageInfo for 0 and FlagInfo otherwise. A
        // mismatch throws ClassCastException while binding.
        when (viewType) {
            0 -> {
                // Usage rows look up their TextViews on every bind instead of holding them in the
                // holder.
                val txtFeatureTitle: TextView =
                    holder.itemView.findViewById(R.id.txtFeatureTitle)
                val txtFeatureDesc: TextView =
                    holder.itemView.findViewById(R.id.txtFeatureDesc)
                val txtFeatureDumb: TextView =
                    holder.itemView.findViewById(R.id.txtFeatureDumb)
                val txtEnglish: TextView =
                    holder.itemView.findViewById(R.id.txtEnglish)

                // Fields map to views as follows: date to txtFeatureTitle, mobileUsage to
                // txtFeatureDumb, wifiUsage to txtEnglish and totalUsage to txtFeatureDesc.
                txtFeatureTitle.text =
                    ((holder as TextViewHolder).adapter.items[position] as AppUsageInfo).date
                txtFeatureDumb.text =
                    (holder.adapter.items[position] as AppUsageInfo).mobileUsage
                txtEnglish.text =
                    (holder.adapter.items[position] as AppUsageInfo).wifiUsage
                txtFeatureDesc.text =
                    (holder.adapter.items[position] as AppUsageInfo).totalUsage
            }

            else -> {
                // Flag rows set the icon resource and the title on views exposed by
                // FlagViewHolder.
                val flagViewHolder = holder as FlagViewHolder

                flagViewHolder.iconView.setImageResource(
                    (flagViewHolder.adapter.items[position] as FlagInfo).iconRes
                )
                flagViewHolder.titleView.text =
                    (flagViewHolder.adapter.items[position] as FlagInfo).title
            }
        }
    }
}
