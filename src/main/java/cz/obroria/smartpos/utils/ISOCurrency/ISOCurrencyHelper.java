package cz.obroria.smartpos.utils.ISOCurrency;

import cz.obroria.smartpos.MainActivity;
import cz.obroria.smartterminallibrary.devices.Terminal;
import cz.obroria.smartterminallibrary.utils.TerminalCurrencies;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class ISOCurrencyHelper {
    Terminal terminal;

    public ISOCurrencyHelper(){
        // Each helper builds its own Terminal from the main activity, so
        // MainActivity.getInstance() must already be set before any helper is created.
        terminal=new Terminal(MainActivity.getInstance(),null);
    }

    public List<TerminalCurrencies> getAvailableCurrencies() {
        // Every lookup below calls this again and walks the terminal's currency list from the
        // start each time.
        return terminal.getCurrencies();
    }

    /**
     * Return array of strings with codes for currency
     */
    public String[] getAvailableCurrencyCodes(){
        // Codes keep the terminal's order, and an empty currency list gives an empty array.
        ArrayList<String> codes=new ArrayList<>();
        for (TerminalCurrencies currency:getAvailableCurrencies())  {
            codes.add(currency.getAlpha());
        }
        return codes.toArray(new String[codes.size()]);
    }

    /**
     * Returns currency object for given ISO code
     */
    public TerminalCurrencies getCurrencyForISOCode(int isoCode){
        for (TerminalCurrencies currency : getAvailableCurrencies()){
            if (currency.getCode()==isoCode) return currency;
        }
        // Null means the terminal lists no currency with this numeric code, so callers must check
        // for it.
        return null;
    }

    /**
     * Return currency object for given code
     */
    public TerminalCurrencies getCurrencyForCode(String code){
        for (TerminalCurrencies currency : getAvailableCurrencies()){
            // The match is case-sensitive and exact. A null code never matches and gives null.
            if (currency.getAlpha().equals(code)) return currency;
        }
        return null;
    }

    public String getFormattedCurrency(int value, int isoCode){
        TerminalCurrencies currency = getCurrencyForISOCode(isoCode);
        int fractionNumber;
        if (currency !=null){
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setCurrency(Currency.getInstance(currency.getAlpha()));
            // Two decimals are shown only when there is a minor-unit remainder, so 1250 shows as
            // 12.50 and 1200 as 12, and -1250 as -12.50.
            fractionNumber=(value % 100 != 0) ? 2:0;
            format.setMinimumFractionDigits(fractionNumber);
            // The value is in hundredths, divided as a double, which keeps every cent.
            return format.format(value/100.0);
        } else {
            // For an unknown currency the raw hundredths are returned with no symbol, so 1250
            // stays "1250".
            return String.format("%d",value);
        }
    }
}
