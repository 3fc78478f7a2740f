/*
 * Shows a list of CategoriesData in a vertical RecyclerView through CategoriesDataFragmentAdapter.
 * The list goes into the fragment's arguments bundle as a Serializable under the key "list"
 * instead of a field, so it is still there when the framework re-creates the fragment through the
 * no-argument constructor. onCreateView reads it back, inflates the layout and wires the layout
 * manager and adapter.
 */
package com.brasavo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brasavo.R;
import com.lanrozo.modals.CategoriesData;

import come.brasavo.adapters.CategoriesDataFragmentAdapter;

import java.io.Serializable;
import java.util.List;

public class FragmentTimelineAll extends Fragment {
    private View contentView;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<CategoriesData> list;

    /**
     * The framework needs this constructor to re-create the fragment; it then restores the saved
     * arguments, so onCreateView still finds the list.
     */
    public FragmentTimelineAll() {
    }

    public FragmentTimelineAll(List<CategoriesData> li) {
        Bundle arguments = new Bundle();
        // The cast fails with ClassCastException if the List implementation is not Serializable;
        // ArrayList, for example, is.
        arguments.putSerializable("list", (Serializable) li);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment was made with the empty constructor and no arguments were set,
        // getArguments returns null and this line throws.
        list = (List<CategoriesData>) getArguments().getSerializable("list");
        // Inflate the layout for this fragment
        contentView = inflater.inflate(R.layout.fragment_recyleview, container, false);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter receives the host activity in both of its first two parameters.
        mAdapter = new CategoriesDataFragmentAdapter(getActivity(), getActivity(), list);
        mRecyclerView.setAdapter(mAdapter);

        return contentView;
    }

}
