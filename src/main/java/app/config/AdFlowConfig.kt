package app.config

/** The ad flow's settings object; ChainedFlow kind 1 maps a flow with it. */
class AdFlowConfig
