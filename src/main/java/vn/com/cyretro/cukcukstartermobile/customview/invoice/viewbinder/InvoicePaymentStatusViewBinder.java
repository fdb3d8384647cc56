/*
 * Turns an EPaymentStatus into a status stamp image in a list row. Unlike the text rows, it takes
 * no isPrint flag and always inflates view_invoice_payment_status. Binding maps PAID and CANCELLED
 * to their drawables and hides the image for every other value.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentStatus;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentStatusViewBinder
        extends ItemViewBinder<EPaymentStatus, InvoicePaymentStatusViewBinder.ViewHolder> {

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Every holder uses this same layout, as there is no print variant.
        View view = inflater.inflate(R.layout.view_invoice_payment_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull EPaymentStatus status) {
        holder.bind(status);
    }

    /**
     * A public holder whose only bound view is ivStatus, filled by
     * InvoicePaymentStatusViewBinder$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivStatus)
        AppCompatImageView ivStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(EPaymentStatus ePaymentStatus) {
            try {
                // Switching on a null status throws a NullPointerException. The catch forwards it
                // to MISACommon.handleException and leaves the image as it was.
                switch (ePaymentStatus) {
                    case PAID:
                        // Visibility is set here too, so a recycled holder hidden by an earlier
                        // status shows the stamp again.
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.drawable.ic_payment_status_paid);
                        break;
                    case CANCELLED:
                        ivStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.drawable.ic_payment_status_cancaled);
                        break;
                    default:
                        // GONE is used rather than INVISIBLE, so a status with no stamp takes up
                        // no space in the row.
                        ivStatus.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
