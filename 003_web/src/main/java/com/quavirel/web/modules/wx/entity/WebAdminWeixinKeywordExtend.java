/*
 * Keyword entity extended with its list of reply messages, so one object carries a keyword
 * together with its messages. Equality, hashing and toString here depend only on messageList.
 */
package com.quavirel.web.modules.wx.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel("微信关键字")
@TableName(autoResultMap = true)
public class WebAdminWeixinKeywordExtend extends WebAdminWeixinKeyword {
    private List<WebAdminWeixinKeywordMessage> messageList;

    public List<WebAdminWeixinKeywordMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<WebAdminWeixinKeywordMessage> messageList) {
        this.messageList = messageList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WebAdminWeixinKeywordExtend)) return false;
        final WebAdminWeixinKeywordExtend other = (WebAdminWeixinKeywordExtend) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$messageList = this.getMessageList();
        final Object other$messageList = other.getMessageList();
        // Two null lists count as equal; fields inherited from WebAdminWeixinKeyword are not
        // compared.
        if (this$messageList == null ? other$messageList != null : !this$messageList.equals(other$messageList))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof WebAdminWeixinKeywordExtend;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $messageList = this.getMessageList();
        // A null list contributes 43, giving 1*59+43 = 102; otherwise the list's own hash is used.
        result = result * PRIME + ($messageList == null ? 43 : $messageList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WebAdminWeixinKeywordExtend(messageList=" + this.getMessageList() + ")";
    }
}
