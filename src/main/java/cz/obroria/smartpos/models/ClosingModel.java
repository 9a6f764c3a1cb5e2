/*
 * Wraps a Closing as observable fields for data binding. The constructor fills the formatted date,
 * the total formatted in the closing's currency, and the brand text and icon once. Nothing here
 * updates them if the Closing changes later.
 */
package cz.obroria.smartpos.models;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartpos.R;
import cz.obroria.smartpos.db.Closing;
import cz.obroria.smartpos.utils.ISOCurrency.ISOCurrencyHelper;

import mvvm.utils.DateToStringConverter;

public class ClosingModel extends Model {
    public ObservableField<Closing> closing = new ObservableField<>();
    public ObservableField<String> dateFormatted = new ObservableField<>();
    public ObservableField<String> amountFormatted = new ObservableField<>();
    public ObservableField<String> brandText = new ObservableField<>();
    public ObservableField<Drawable> brandIcon = new ObservableField<>();

    public ClosingModel(Closing c) {
        super();

        closing.set(c);
        dateFormatted.set(DateToStringConverter.convert(c.getDate()));
        amountFormatted.set(new ISOCurrencyHelper().getFormattedCurrency(c.getTotalAmount(), c.getCurrency()));
        setBrand();
    }

    void setBrand() {
        brandText.set(closing.get().getBrand());
        // The same icon is used for every brand, and MainActivity's instance must exist when the
        // model is built.
        brandIcon.set(MainActivity.getInstance().getDrawable(R.drawable.ic_card_issuer));
    }
}
