/*
 * Keeps amount controls in a list found by id, null matching null; a parcel holds the count, then
 * each control's id, currency and total, read back with a null second argument.
 */
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Samsung Pay SDK (not served by any registry): the payment sheet and its
 * controls, found by id.
 */
public class CustomSheet implements Parcelable {
    public static final Creator<CustomSheet> CREATOR = new Creator<CustomSheet>() {
        @Override
        public CustomSheet createFromParcel(Parcel in) {
            CustomSheet sheet = new CustomSheet();
            for (int n = in.readInt(); n > 0; n--) {
                AmountBoxControl control = new AmountBoxControl(in.readString(), in.readString());
                control.setAmountTotal(in.readDouble(), null);
                sheet.a(control);
            }
            return sheet;
        }

        @Override
        public CustomSheet[] newArray(int size) {
            return new CustomSheet[size];
        }
    };

    private final List<AmountBoxControl> controls = new ArrayList<AmountBoxControl>();

    /** Adds a control. */
    public void a(AmountBoxControl control) {
        controls.add(control);
    }

    /** Replaces the control of the same id. */
    public void b(AmountBoxControl control) {
        controls.remove(getSheetControl(control.getId()));
        controls.add(control);
    }

    public AmountBoxControl getSheetControl(String id) {
        for (AmountBoxControl control : controls) {
            if (control.getId() == null ? id == null : control.getId().equals(id)) {
                return control;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(controls.size());
        for (AmountBoxControl control : controls) {
            out.writeString(control.getId());
            out.writeString(control.getCurrencyCode());
            out.writeDouble(control.getAmountTotal());
        }
    }
}
