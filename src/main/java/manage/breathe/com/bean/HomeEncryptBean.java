/*
 * Serializable holder for one String, encrypt_data, exposed both as a public field and through a
 * getter and setter.
 */
package manage.breathe.com.bean;

import java.io.Serializable;

public class HomeEncryptBean implements Serializable {
    /**
     * encrypt_data : 加密字符串
     */

    public String encrypt_data;

    public String getEncrypt_data() {
        return encrypt_data;
    }

    public void setEncrypt_data(String encrypt_data) {
        this.encrypt_data = encrypt_data;
    }
}
