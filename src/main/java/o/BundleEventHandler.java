/*
 * Runs as a background job that turns the bundle's "events" string into local broadcasts: the
 * string is parsed as a JSON list, or kept whole as a single event if parsing fails. Each event
 * goes through FunctionTargets.fromEvent into the "target" extra of an EXECUTE_PRIRERO_FUNCTION
 * intent. A failure while building or sending one event's intent is swallowed, so the remaining
 * events still go out. Afterwards the "payload" string is parsed as a JSON map, and any error
 * there is also swallowed.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.helpers.NotificationHelper;
import com.prirero.android.utils.ObjectMapperFactory;
import com.prirero.android.utils.RenderValues;

import java.util.ArrayList;

public final class BundleEventHandler extends BackgroundJob
{
	private Bundle bundle;

	private NotificationHelper notificationHelper = NotificationHelper.Companion.getInstance();

	/**
	 * @param bundleToRead Bundle containing the events to be executed
	 */
	public BundleEventHandler(Bundle bundleToRead)
	{
		this.bundle = bundleToRead;
	}

	/**
	 * Broadcasts a function execution intent for every event in the bundle
	 * and reads the push payload.
	 */
	@Override
	public void execute()
	{
		ObjectMapper objMap = ObjectMapperFactory.getObjectMapper();

		String events = bundle.getString("events");

		java.util.List<Object> eventsList = new ArrayList<>();

		try
		{
			if (events != null)
			{
				// Jackson reads a JSON array as a List, so "[\"a\",\"b\"]" gives two events. Plain
				// text such as "a", or a JSON object, throws and reaches the catch below, which
				// keeps it as one event.
				eventsList.addAll((java.util.List<Object>) objMap.readValue(events, java.util.List.class));
			}
		}
		catch (Exception e)
		{
			// not a JSON list, treat the value as a single event
			if (events != null)
			{
				eventsList.add(events);
			}
		}

		for (Object object : eventsList)
		{
			// This cast is outside the try block, so a non-string list element, such as a number,
			// stops the loop with a ClassCastException.
			String event = (String) object;
			RenderValues array = new RenderValues();

			try
			{
				Intent intent = new Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION");
				intent.putExtra("target", FunctionTargets.fromEvent(event, array));

				LocalBroadcaster.getInstance().sendBroadcast(intent);
			}
			catch (Exception ignore)
			{
			}
		}

		String note = bundle.getString("notification");

		try
		{
			java.util.Map<String, Object> pushPayload = objMap.readValue(bundle.getString("payload"), java.util.Map.class);

			String flushrepl = (String) pushPayload.get("flushrepl");
			String title = (String) pushPayload.get("type");
			String text = (String) pushPayload.get("");
			String pid = (String) pushPayload.get("pid");
		}
		catch(Exception ignore)
		{

		}
	}
}
