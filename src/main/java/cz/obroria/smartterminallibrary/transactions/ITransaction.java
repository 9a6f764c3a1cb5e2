/*
 * Serializable transaction contract whose only required operation is receiving EMV data as a
 * TLVBuffer.
 */
package cz.obroria.smartterminallibrary.transactions;

import cz.obroria.smartterminallibrary.utils.TLVBuffer;

import java.io.Serializable;

public interface ITransaction extends Serializable {
    void setEmvData(TLVBuffer emvData);
}
