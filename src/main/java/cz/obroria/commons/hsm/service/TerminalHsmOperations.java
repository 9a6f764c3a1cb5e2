package cz.obroria.commons.hsm.service;

import cz.obroria.commons.hsm.HsmDesLength;
import cz.obroria.commons.hsm.HsmException;

/**
 * HSM operations on terminal traffic.
 */
public interface TerminalHsmOperations {

    /**
     * Decrypts an MNSP body with the key of the terminal.
     *
     * @param terminal         MONET terminal name/ID
     * @param appMasterKeyName name of the application master key the terminal key derives from
     * @param seq8             MNSP sequence number, 8 digits
     * @param body             encrypted MNSP body
     * @param length           DES length of the key
     * @return plain MNSP body
     * @throws HsmException if the decryption fails
     */
    byte[] decryptMNSP(String terminal, String appMasterKeyName, String seq8, byte[] body, HsmDesLength length) throws HsmException;

    /**
     * Encrypts an MNSP body with the key of the terminal.
     *
     * @param terminal         MONET terminal name/ID
     * @param appMasterKeyName name of the application master key the terminal key derives from
     * @param seq8             MNSP sequence number, 8 digits
     * @param body             plain MNSP body
     * @param length           DES length of the key
     * @return encrypted MNSP body
     * @throws HsmException if the encryption fails
     */
    byte[] encryptMNSP(String terminal, String appMasterKeyName, String seq8, byte[] body, HsmDesLength length) throws HsmException;
}
