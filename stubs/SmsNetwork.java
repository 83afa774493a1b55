/*
 * Stand-in for the phone network's SMS service (WMA), which the emulator lacks.
 * Registered with the emulator's --impl SmsNetwork. A client connection
 * ("sms://6711") keeps and prints each message sent through it; a server
 * connection ("sms://:15293") hands incoming messages to receive(), which
 * waits until one comes, and tells its MessageListener. The purchase is
 * carrier billing, which is not rebuilt: this stand-in answers unpaid and never
 * replies by itself. Only a test's own call to deliver(...) puts a reply in.
 */
import java.util.Date;
import java.util.Map;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

public class SmsNetwork extends ConnectorAdapter implements ImplementationInitialization {
	public static final Vector sent = new Vector();
	private static final Vector inbox = new Vector();
	private static final Vector servers = new Vector();

	public void registerImplementation(Map parameters) {
		ImplFactory.registerGCF("sms", this);
	}

	public void notifyMIDletStart() {
	}

	public void notifyMIDletDestroyed() {
	}

	public Connection open(String name, int mode, boolean timeouts) {
		SmsConnection conn = new SmsConnection(name);
		if (name.startsWith("sms://:")) {
			servers.addElement(conn);
		}
		return conn;
	}

	/** A message arriving at the phone from the given address. */
	public static void deliver(String from, String text) {
		synchronized (inbox) {
			inbox.addElement(new SmsMessage("sms://" + from, text));
			inbox.notifyAll();
		}
		for (int i = 0; i < servers.size(); i++) {
			SmsConnection conn = (SmsConnection) servers.elementAt(i);
			if (conn.listener != null) {
				conn.listener.notifyIncomingMessage(conn);
			}
		}
	}

	static class SmsConnection implements MessageConnection {
		private final String address;
		MessageListener listener;

		SmsConnection(String address) {
			this.address = address;
		}

		public Message newMessage(String type) {
			return newMessage(type, address);
		}

		public Message newMessage(String type, String address) {
			return new SmsMessage(address, null);
		}

		public int numberOfSegments(Message message) {
			return 1;
		}

		public Message receive() {
			synchronized (inbox) {
				while (inbox.isEmpty()) {
					try {
						inbox.wait();
					} catch (InterruptedException e) {
						return null;
					}
				}
				Message message = (Message) inbox.elementAt(0);
				inbox.removeElementAt(0);
				return message;
			}
		}

		public void send(Message message) {
			sent.addElement(message);
			System.out.println("SMS to " + message.getAddress() + ": "
					+ ((TextMessage) message).getPayloadText());
		}

		public void setMessageListener(MessageListener listener) {
			this.listener = listener;
		}

		public void close() {
			servers.removeElement(this);
		}
	}

	static class SmsMessage implements TextMessage {
		private String address;
		private String text;
		private final Date timestamp = new Date();

		SmsMessage(String address, String text) {
			this.address = address;
			this.text = text;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
