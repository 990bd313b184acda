/*
 * Builds the lobby view model in onCreate with a Router whose navigator points back at navigate,
 * then in onCreateView wires the list, the create button and two observers. showRooms copies each
 * successful result into the rooms field, which RoomsAdapter reads for both its count and its
 * rows, and sets the status line. Row and button clicks go through the view model's
 * navigateWithAction, and navigate turns the room screen key into a RoomActivity start. onCreate
 * has to run before onCreateView, since the view observes viewModel.
 */
package com.norbenor.app.menu.rooms.presentations.screens.rooms;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ResultModel;
import app.rooms.R;

import com.norbenor.app.menu.rooms.data.models.ui.RoomModel;
import com.norbenor.app.menu.rooms.presentations.screens.room.RoomActivity;
import com.norbenor.app.menu.rooms.presentations.screens.rooms.vm.RoomsListMenuViewModel;

import core.main.app.common.di.components.AppComponent;
import core.navigation.Router;
import core.rx.SchedulersProvider;

import h.project.base.core.ComponentHolder;
import h.project.base.ui.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import shared.config.AppConfig;
import shared.navigation.Screens;
import shared.resources.ResourceProvider;

/**
 * The menu's lobby page (written for RoomsListMenuViewModel, which names no page): the rooms that
 * match the filter, kept up to date while the page is shown; a room opens the waiting room to join
 * it, the new-room button opens it to create one.
 */
public class RoomsListFragment extends Fragment {
    public RoomsListMenuViewModel viewModel;
    public final List<RoomModel> rooms = new ArrayList<>();
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = ComponentHolder.getInstance().getComponent(AppComponent.class);
        Router router = new Router();
        // The view model's navigation calls come back here, so they reach navigate on this
        // fragment.
        router.navigator = this::navigate;
        // The factory lambda runs only when this fragment's ViewModelStore holds no
        // RoomsListMenuViewModel yet; otherwise the existing instance is returned and these
        // dependencies go unused.
        viewModel = new ViewModelProvider(this, new ViewModelFactory<>(() -> new RoomsListMenuViewModel(router,
                new SchedulersProvider(), component.roomsRepository(), new AppConfig(), component.socketInteractor(),
                new ResourceProvider(getResources()), component.gameRepository(), component.filterRepository())))
                .get(RoomsListMenuViewModel.class);
        // The view model receives this fragment's lifecycle events, not the view's.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rooms_list, container, false);
        statusText = view.findViewById(R.id.rooms_status_textView);
        RecyclerView list = view.findViewById(R.id.rooms_recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RoomsAdapter());
        view.findViewById(R.id.rooms_create_button).setOnClickListener(v ->
                viewModel.navigateWithAction("com.norbenor.deberz2.action.room_waiting", null));
        // Both observers are tied to the view's lifecycle, so updates stop when the view is
        // destroyed and never touch a stale statusText.
        viewModel.roomsLiveData.observe(getViewLifecycleOwner(), this::showRooms);
        viewModel.errorEvent.observe(getViewLifecycleOwner(), error -> statusText.setText(error.getMessage()));
        return view;
    }

    public void showRooms(ResultModel<List<RoomModel>> result) {
        // Status 0 replaces the rows and redraws the list; on 1 (loading) or 2 (error) the
        // previous rows stay shown. For example, status 0 with three rooms leaves the status text
        // empty, while status 0 with none shows rooms_empty.
        if (result.status == 0) {
            rooms.clear();
            rooms.addAll(result.data);
            ((RecyclerView) requireView().findViewById(R.id.rooms_recyclerView)).getAdapter().notifyDataSetChanged();
        }
        statusText.setText(result.status == 1 ? getString(R.string.rooms_loading)
                : result.status == 2 ? result.message
                : result.status == 0 && rooms.isEmpty() ? getString(R.string.rooms_empty) : "");
    }

    public void navigate(String key, Object data) {
        // Any other key is ignored.
        if (Screens.ROOM.key.equals(key)) {
            // The room screen's data must be a Pair of action then room id, or this cast throws;
            // for the create button the id is null.
            Pair<String, String> actionAndId = (Pair<String, String>) data;
            startActivity(RoomActivity.createIntent(requireContext(), actionAndId.first, actionAndId.second));
        }
    }

    /** A room's row: its points, players and rules; a click joins it. */
    public class RoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_room, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Reads the shared rooms list, which must hold as many items as getItemCount reported
            // when the list was last notified.
            RoomModel room = rooms.get(position);
            ((TextView) holder.itemView).setText(getString(R.string.rooms_row, room.configModel.points,
                    room.players.size(), room.configModel.players, room.configModel.rulesSet));
            // Each bind sets a fresh listener that captures this row's room, so a recycled view
            // joins the room it was last bound to.
            holder.itemView.setOnClickListener(v ->
                    viewModel.navigateWithAction("com.norbenor.deberz2.action.room_join", room.id));
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }
}
