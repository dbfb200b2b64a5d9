/* Stand-in for Brigadier's CommandSyntaxException (host stub): a command or parse failure with its message. */
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final CommandExceptionType type;
    private final Message message;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        super(message.getString(), null, false, false);
        this.type = type;
        this.message = message;
    }
    public CommandExceptionType getType() { return type; }
    public Message getRawMessage() { return message; }
    @Override public String getMessage() { return message.getString(); }
}
