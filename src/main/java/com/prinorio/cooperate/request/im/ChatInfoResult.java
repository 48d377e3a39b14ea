/*
 * Result type whose data payload is a single ChatUser, used by the chat-info requests.
 */
package com.prinorio.cooperate.request.im;

import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.library.request.NResult;

public class ChatInfoResult extends NResult<ChatUser> {
}
