/*
 * Sends one text SMS on its own thread so the caller's screen is not held up. Failures are
 * printed, and the connection is closed in the finally block whenever it was opened.
 */
import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsSender {

	/*
	 * Gui tin nhan trong thread rieng, khong giu man hinh
	 */
	public void send(final String address, final String text) {
		new Thread() {
			public void run() {
				MessageConnection conn = null;
				try {
					conn = (MessageConnection) Connector.open("sms://" + address);
					TextMessage message = (TextMessage) conn
							.newMessage(MessageConnection.TEXT_MESSAGE);
					message.setPayloadText(text);
					conn.send(message);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (conn != null) {
							conn.close();
						}
					} catch (Exception e) {
					}
				}
			}
		}.start();
	}
}
