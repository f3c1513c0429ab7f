/*
 * Inflates the layout through data binding in onCreateView, then in onViewCreated fetches that
 * same binding back from the root view and passes it to bindView, whose default calls the
 * B.onViewCreated extension that subclasses override. It also supplies the creation extras that
 * view-model factories read, so the fragment's arguments and saved-state registry reach them.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import binding.BindingMapper

/**
 * A screen built from one data-binding layout. The binding lives as long as the view, with the
 * view's lifecycle as its owner; Java screens fill it in bindView, Kotlin ones in onViewCreated.
 */
abstract class BaseFragment<B : BindingMapper>(@param:LayoutRes private val layoutId: Int) : Fragment() {

    init {
        // View models built by the Hilt factory get a SavedStateHandle, which needs this and the
        // extras below (newer fragment versions do both themselves).
        enableSavedStateHandles()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBinding finds the binding that inflate attached to the root; the !! holds as long as
        // onCreateView is not overridden to return a view without one.
        bindView(DataBindingUtil.getBinding<B>(view)!!)
    }

    open fun bindView(binding: B) {
        binding.onViewCreated()
    }

    open fun B.onViewCreated() {}

    // The extras a view-model factory needs to give a view model its SavedStateHandle.
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, requireActivity().application)
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@BaseFragment)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@BaseFragment)
            // Without arguments the key is left unset rather than set to null.
            arguments?.let { set(DEFAULT_ARGS_KEY, it) }
        }
}
