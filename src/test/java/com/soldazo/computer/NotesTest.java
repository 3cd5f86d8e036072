/*
 * Walks the notes feature from the home screen under Robolectric: it seeds three linked tables,
 * picks a topic, opens two of its notes and checks their text, image and sharing. The rows join by
 * number: a notes1 row's currentaffairsdt selects the notes2 rows whose currentaffairsdate
 * matches, and each notes2 currentaffairsdt selects the notes3 row with that currentaffairsdate.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.chooserText;
import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.leaveAndReturn;
import static com.soldazo.computer.Screens.listRows;
import static com.soldazo.computer.Screens.next;
import static com.soldazo.computer.Screens.nextIntent;
import static com.soldazo.computer.Screens.pick;
import static com.soldazo.computer.Screens.pickList;
import static com.soldazo.computer.Screens.seed;
import static com.soldazo.computer.Screens.tap;
import static com.soldazo.computer.Screens.tapRow;
import static com.soldazo.computer.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.soldazo.computer.dashboard.HomeActivity;
import com.soldazo.computer.dashboard.IndiaGKNotes3Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

	@Test
	public void aTopicsNotesAreReadWithTheirImage() throws Exception {
		// Hardware carries 11, so its list holds Input devices (1102) and Glossary (42), while
		// History (10) belongs to Basics and must not appear.
		seed("INSERT INTO notes1 (notes1list, currentaffairsdt) VALUES ('Basics', 10), ('Hardware', 11)",
				"INSERT INTO notes2 (currentaffairsdate, notes2list, currentaffairsdt) VALUES "
						+ "(10, 'History', 1101), (11, 'Input devices', 1102), (11, 'Glossary', 42)",
				"INSERT INTO notes3 (currentaffairsdate, currentaffairsindiainfo, currentaffairsindiadate) VALUES "
						+ "(1102, 'A keyboard is an input device.', 'Updated 2024'), (42, 'Terms.', 'Updated 2023')");
		HomeActivity home = home();
		tap(home, R.id.notes);
		assertEquals(Arrays.asList("Basics", "Hardware"), pickList());
		pick(1);
		Activity topics = next(home);
		assertEquals("Hardware", text(topics, R.id.textView1));
		assertEquals(Arrays.asList("Input devices", "Glossary"), listRows(topics));

		tapRow(topics, 0);
		Activity note = next(topics);
		assertTrue(note instanceof IndiaGKNotes3Activity);
		assertEquals("A keyboard is an input device.", text(note, R.id.txt1));
		// The note screen adds "..." to the topic name and " ..." to the notes3 date text, so
		// these differ from the seeded values.
		assertEquals("Input devices...", text(note, R.id.catName));
		assertEquals("Updated 2024 ...", text(note, R.id.txt3));
		assertEquals(R.drawable.computer_hardware,
				shadowOf(note.findViewById(R.id.img1).getBackground()).getCreatedFromResId());
		tap(note, R.id.share);
		assertTrue(chooserText(note).startsWith("A keyboard is an input device.\n"));
		// The screen must still work after coming back from the share chooser, because the second
		// share button is tapped after that.
		leaveAndReturn(note);
		tap(note, R.id.home);
		// The home button shares the note under a fixed heading, while the share button's text
		// continues after a line break.
		assertEquals("Computer Basic Information: \n\nA keyboard is an input device.", chooserText(note));

		tapRow(topics, 1);
		Activity glossary = next(topics);
		assertEquals("Terms.", text(glossary, R.id.txt1));
		// The Glossary note expects the blank square drawable, not the hardware image.
		assertEquals(R.drawable.com_facebook_profile_picture_blank_square,
				shadowOf(glossary.findViewById(R.id.img1).getBackground()).getCreatedFromResId());

		// On the topic screen the favorite button opens the app's store page.
		tap(topics, R.id.favorite);
		assertEquals("market://details?id=com.soldazo.computer", nextIntent(topics).getDataString());
	}
}
