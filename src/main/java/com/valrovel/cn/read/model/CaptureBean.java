package com.valrovel.cn.read.model;

/**
 * A downloaded chapter file, parsed with Gson: the encrypted text and its IV, both Base64.
 */
public class CaptureBean {

    private String content;
    private String iv;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
