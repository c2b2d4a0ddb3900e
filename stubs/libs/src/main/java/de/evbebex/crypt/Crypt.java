/*
 * Stand-in for the crypt(3) library the program was built with, which no registry serves.
 * Only the member the program calls; the hashing is handed on to commons-codec, which
 * picks the algorithm from the salt ("$1$..." MD5, "$5$..." SHA-256, "$6$..." SHA-512,
 * two characters: traditional DES).
 */
package de.evbebex.crypt;

import java.security.NoSuchAlgorithmException;

public class Crypt {

    public static String crypt(String password, String salt) throws NoSuchAlgorithmException {
        return org.apache.commons.codec.digest.Crypt.crypt(password, salt);
    }
}
