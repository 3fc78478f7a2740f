/*
 * Backs a swipeable pager with one page per category name, in the order of the given list. Each
 * page is a FragmentTimelineAll built over the matching game list from the parsed JSON data.
 */
package com.brasavo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brasavo.fragments.FragmentTimelineAll;
import com.lanrozo.modals.JsonData;

import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Parsed response whose game data supplies the list shown on each page.
	 */
	JsonData jsonResponse;
	List<String> cateName;

	public TabsPagerAdapter(FragmentManager fm, JsonData jsonData,
			List<String> catename) {
		super(fm);
		jsonResponse = jsonData;
		cateName = catename;
	}

	/**
	 * Labels compared case-sensitively with the category names; a name must match one of these
	 * exactly to get a page.
	 */
	final String racing = "Racing";
	final String cards = "Cards";
	final String all = "All";
	final String quiz = "Quiz";
	final String girls = "Girls";
	final String arcade = "Arcade";
	final String puzzle = "Puzzle";
	final String sports = "Sports";
	final String jump_and_run = "Jump & Run";
	final String match_3 = "Match 3";

	@Override
	public Fragment getItem(int index) {
		// Tries each label in turn. For example, "Sports" at index 2 builds a page over the sports
		// list, while a name matching no label returns null.
		return cateName.get(index).equals(racing) ? new FragmentTimelineAll(
				jsonResponse.getGamedata().getRacing()) : cateName.get(index)
				.equals(cards) ? new FragmentTimelineAll(jsonResponse
				.getGamedata().getCards()) : cateName.get(index)
				.equals(puzzle) ? new FragmentTimelineAll(jsonResponse
				.getGamedata().getPuzzle()) : cateName.get(index).equals(all) ? 
						new FragmentTimelineAll(jsonResponse
				.getGamedata().getAll()) : cateName.get(index).equals(quiz) ? new FragmentTimelineAll(
				jsonResponse.getGamedata().getQuiz()) : cateName.get(index)
				.equals(girls) ? new FragmentTimelineAll(jsonResponse
				.getGamedata().getGirls()) : cateName.get(index).equals(arcade) ? 
						new FragmentTimelineAll(jsonResponse
				.getGamedata().getArcade()) 
				:
					cateName.get(index).equals(sports) ? new FragmentTimelineAll(jsonResponse
				.getGamedata().getSports()) :	cateName.get(index).equals(jump_and_run) ? new FragmentTimelineAll(jsonResponse
				.getGamedata().getJump_and_run()) :cateName.get(index).equals(match_3) ? new FragmentTimelineAll(jsonResponse
				.getGamedata().getMatch_3()) : null;
	}

	@Override
	public int getCount() {
		// The page count equals the number of names, so every index given to getItem falls inside
		// the list.
		return cateName.size();
	}
}
