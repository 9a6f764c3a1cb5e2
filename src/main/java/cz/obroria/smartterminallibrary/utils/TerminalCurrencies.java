/*
 * Immutable pair of a currency's alphabetic string and numeric code, compared and hashed by both
 * fields so instances work as map keys or set entries; either field may be null, which
 * Objects.equals and Objects.hash accept.
 */
package cz.obroria.smartterminallibrary.utils;

import java.util.Objects;

public class TerminalCurrencies{
    private final String alpha;
    private final Integer code;

    public TerminalCurrencies(String alpha, Integer code) {
        this.alpha = alpha;
        this.code = code;
    }

    public String getAlpha() {
        return alpha;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TerminalCurrencies that = (TerminalCurrencies) o;
        return Objects.equals(alpha, that.alpha) && Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alpha, code);
    }

    @Override
    public String toString() {
        return "TerminalCurrencies{" +
                "alpha='" + alpha + '\'' +
                ", code=" + code +
                '}';
    }
}
