/*
 * Holds one chat user as a row of the xUtils table, and its equality, unlike its storage key,
 * depends only on the chat name. guid is the table id, while equals and hashCode ignore it
 * together with the password, nickname, phone and avatar, so two rows with different ids but the
 * same name match in lists and hash sets.
 */
package com.prinorio.cooperate.entry;

import android.text.TextUtils;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 聊天用户, 保存在本地 xUtils 表 "chat_user"。cId 是用户 guid, 作主键。
 * Two users are equal when their chat names are equal.
 */
@Table(name = "chat_user")
public class ChatUser implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * With autoGen false xUtils does not assign this id, so guid must be set before saving;
     * otherwise it stays 0.
     */
    @Column(isId = true, name = "cId", autoGen = false)
    private int guid;
    @Column(name = "chatUserName")
    private String chatUserName;
    @Column(name = "chatPassword")
    private String chatPassword;
    @Column(name = "nickName")
    private String nickName;
    @Column(name = "phone")
    private String phone;
    @Column(name = "avatar")
    private String avatar;

    /**
     * Leaves every field at its default: guid 0 and all strings null.
     */
    public ChatUser() {
    }

    /**
     * Sets only the name, which is all that equals and hashCode read, so the instance works as a
     * lookup key against full users.
     */
    public ChatUser(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public void setChatUserName(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public String getChatPassword() {
        return chatPassword;
    }

    public void setChatPassword(String chatPassword) {
        this.chatPassword = chatPassword;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatUser)) return false;
        // TextUtils.equals treats two nulls as equal, so two users without a chat name match each
        // other.
        return TextUtils.equals(chatUserName, ((ChatUser) o).chatUserName);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null name hashes to 0, and equal names give equal hashes. Changing
        // chatUserName while the object sits in a hash set or map leaves it under its old hash.
        return chatUserName == null ? 0 : chatUserName.hashCode();
    }
}
