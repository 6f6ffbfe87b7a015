/*
 * Builds one plain-text UTF-8 message per call and sends it over SMTP on a new session, logging
 * any failure instead of throwing, so a caller never learns whether the mail left.
 */
package com.dalsator.video_yygs.Util;

import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.MimeMessage;

/**
 * Sends mail over SMTP. Host and port are the settings mail.smtp.host and mail.smtp.port (system
 * properties), by default the receiver on this machine.
 */
public class MailUtil {
    /**
     * Both settings are read once, when the class loads; setting the system properties later
     * changes nothing.
     */
    public static final String HOST = System.getProperty("mail.smtp.host", "localhost");
    public static final String PORT = System.getProperty("mail.smtp.port", "2525");

    public void sendMail(String to, String subject, String body) {
        Properties props = new Properties();
        props.put("mail.smtp.host", HOST);
        props.put("mail.smtp.port", PORT);
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom("app@localhost");
            // The string is parsed as an address list, so several comma-separated recipients work,
            // and a malformed address ends in the catch below.
            message.setRecipients(Message.RecipientType.TO, to);
            message.setSubject(subject, "UTF-8");
            message.setText(body, "UTF-8");
            Transport.send(message);
        } catch (MessagingException e) {
            // Every failure ends here, including a bad address, a refused connection or a rejected
            // message.
            LogUtil.e(e.getMessage());
        }
    }
}
