/*
 * Stands in for the hardware security module (HSM) behind TerminalHsmOperations, a device that
 * cannot be had here. It encrypts MNSP bodies in software: DES or 3DES (CBC, zero IV, PKCS#5
 * padding) with a key derived from the application master key name, the terminal and the
 * sequence number, so what encryptMNSP gives decryptMNSP takes back.
 */
package cz.obroria.commons.hsm.service;

import cz.obroria.commons.hsm.HsmDesLength;
import cz.obroria.commons.hsm.HsmException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SoftTerminalHsmOperations implements TerminalHsmOperations {

    @Override
    public byte[] decryptMNSP(String terminal, String appMasterKeyName, String seq8, byte[] body, HsmDesLength length) throws HsmException {
        return crypt(Cipher.DECRYPT_MODE, terminal, appMasterKeyName, seq8, body, length);
    }

    @Override
    public byte[] encryptMNSP(String terminal, String appMasterKeyName, String seq8, byte[] body, HsmDesLength length) throws HsmException {
        return crypt(Cipher.ENCRYPT_MODE, terminal, appMasterKeyName, seq8, body, length);
    }

    private byte[] crypt(int mode, String terminal, String appMasterKeyName, String seq8, byte[] body, HsmDesLength length) throws HsmException {
        String algorithm = length == HsmDesLength.TripleDES ? "DESede" : "DES";
        try {
            // the terminal ID read from an MNSP header keeps the zero padding of its 10-byte field
            String keyData = appMasterKeyName + "/" + terminal.trim() + "/" + seq8;
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyData.getBytes(StandardCharsets.US_ASCII));
            byte[] key = Arrays.copyOf(digest, length == HsmDesLength.TripleDES ? 24 : 8);

            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, algorithm), new IvParameterSpec(new byte[8]));
            return cipher.doFinal(body);
        } catch (GeneralSecurityException e) {
            throw new HsmException(algorithm + " MNSP " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption")
                    + " failed: " + e.getMessage());
        }
    }
}
