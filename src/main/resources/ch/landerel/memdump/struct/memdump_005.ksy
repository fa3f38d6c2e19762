meta:
  id: memdump_005
seq:
  - id: version
  - id: types
types:
  waiting_reservation:
    seq:
      - id: reservation
  last_alarms:
    seq:
      - id: num_items
      - id: items
  voltage:
    seq:
      - id: amount_decivolt
  alarm:
    seq:
      - id: timestamp
      - id: alarm_no
      - id: sub_error
  trip_driven_km_at_reservation_end_time:
    seq:
      - id: value
  reservation_connected_reservation_id:
    seq:
      - id: id
  user:
    seq:
      - id: id
      - id: type
      - id: language
      - id: organisation_id
      - id: card_type
      - id: chip_id
      - id: chip_id_short
      - id: pin
  dashboard_driven_distance:
    seq:
      - id: length_unit
      - id: amount
  basic_configuration_sim_provider:
    seq:
      - id: tel_no_sms_centre
      - id: apn_name
      - id: apn_user
      - id: apn_pwd
  last_gsm_states:
    seq:
      - id: num_items
      - id: items
  accessory_state:
    seq:
      - id: accessory_type
      - id: label
      - id: chip_id_short
      - id: state
      - id: last_state_change
  lat_long:
    seq:
      - id: latitude
      - id: longitude
  gsm_signal:
    seq:
      - id: level
  pin:
    seq:
      - id: digits
  tacho_jump:
    seq:
      - id: timestamp
      - id: raw_mileage_data_before_jump
      - id: raw_mileage_data_after_jump
  active_reservation:
    seq:
      - id: reservation
      - id: active_user
      - id: active_trip
  type:
    seq:
      - id: type_id
      - id: data
  last_gsm_errors:
    seq:
      - id: num_items
      - id: items
  c_core:
    seq:
      - id: serial_no
      - id: hw_version
      - id: fw_version
      - id: hw_type_rfid_module
      - id: hw_state_ble_module
      - id: hw_version_ble
      - id: fw_version_ble
      - id: hw_state_ubiqtag_module
      - id: hw_version_ubiqtag
      - id: fw_version_ubiqtag
  accessories:
    seq:
      - id: num_items
      - id: items
  chip_id_short:
    seq:
      - id: digits
  collision_detection_datasets:
    seq:
      - id: num_items
      - id: items
  chip_id:
    seq:
      - id: num_digits
      - id: digits
  waiting_reservations:
    seq:
      - id: num_items
      - id: items
  reservation_authorized_users:
    seq:
      - id: num_items
      - id: items
  basic_configuration:
    seq:
      - id: language
      - id: tel_no_sms_destination
      - id: tel_no_call_centre
      - id: tcp_endpoint_host
      - id: tcp_endpoint_port
      - id: km_mi_factor
      - id: car_configs
      - id: functions
      - id: organisation_id
      - id: can_settings
      - id: emergency_code
      - id: sim_provider
  remote_function:
    seq:
      - id: timestamp
      - id: function_no
      - id: function_sub_no
      - id: function_state
      - id: function_error
  net_registration_transitions:
    seq:
      - id: num_items
      - id: items
  trips:
    seq:
      - id: num_items
      - id: items
  last_accessing_cards:
    seq:
      - id: num_items
      - id: items
  reservation:
    seq:
      - id: id
      - id: type
      - id: start_time
      - id: end_time
      - id: organisation_id
      - id: language
      - id: options
      - id: expected_end_position
      - id: authorized_users
  trip_accessory_states:
    seq:
      - id: num_items
      - id: items
  accessory_states:
    seq:
      - id: num_items
      - id: items
  gps_state:
    seq:
      - id: timestamp
      - id: last_gps_pos_timestamp
      - id: last_gps_pos
      - id: last_gps_pos_altitude
      - id: last_gps_pos_fix
      - id: last_gps_pos_num_satellites
  basic_configuration_can_settings:
    seq:
      - id: num_items
      - id: items
  fw_version:
    seq:
      - id: version
      - id: test
  u2_hex:
    seq:
      - id: value
  raw_data_of_last_received_messages:
    seq:
      - id: num_items
      - id: items
  percent_value:
    seq:
      - id: value
  net_registration_transition:
    seq:
      - id: timestamp
      - id: new_state
      - id: net_lac
      - id: net_cell
      - id: signal
  gsm_connection_state:
    seq:
      - id: gsm_state
      - id: connection_mode
  vehicle_state:
    seq:
      - id: act_km_mi
      - id: charge_fuel_level
      - id: ignition_state
      - id: door_locked_state
      - id: immobilizer1_state
      - id: immobilizer2_state
      - id: immobilizer3_state
      - id: charge_cable_state
      - id: supply_voltage
      - id: temperature_c_core
      - id: temperature_c_gate_touch
  localtime_in_secs:
    seq:
      - id: seconds_since_millenium
      - id: utc_offset_in15_minute_iterations
  run_in_reservation:
    seq:
      - id: reservation
      - id: active_user
      - id: active_trip
  c_gate_touch:
    seq:
      - id: serial_no
      - id: hw_type
      - id: fw_version
      - id: fw_version_gsm_module
      - id: fw_version_gps_module
  basic_configuration_organisation_id:
    seq:
      - id: value
  accessing_card:
    seq:
      - id: timestamp
      - id: action
      - id: user
  basic_configuration_binary:
    seq:
      - id: cb01
      - id: cb02
      - id: cb03
      - id: cb04
      - id: cb05
      - id: cb06
      - id: cb07
      - id: cb08
      - id: cb09
      - id: cb10
      - id: cb11
      - id: cb12
      - id: cb13
      - id: cb14
      - id: cb15
      - id: cb16
  trip:
    seq:
      - id: trip_dataset_id
      - id: reservation_id
      - id: first_log_in_time
      - id: latest_log_out_time_after_drive
      - id: latest_log_out_time_after_access
      - id: connected_reservation_id
      - id: driven_km_at_reservation_end_time
      - id: reservation_start_km
      - id: driven_km_at_last_refuelling
      - id: driven_km
      - id: trip_state
      - id: accessory_states
  reservation_options_binary:
    seq:
      - id: more_chip_ids_inside_this_reservation
      - id: show_fuel_code
      - id: chip_id_is_unknown
      - id: with_immediate_access
      - id: access_drive
      - id: one_time_access
      - id: private_business
      - id: open_end
      - id: user_question1_enabled
      - id: user_question2_enabled
      - id: user_question3_enabled
      - id: user_question4_enabled
      - id: ids_are_hashed
      - id: needs_pin
      - id: last_user_unknown
      - id: slot_set
  dashboard:
    seq:
      - id: driven_distance
      - id: ignition_state
      - id: charge_cable_state
      - id: charge_fuel_level
      - id: bc_mode
      - id: res_end_keyfob
  trip_state_binary:
    seq:
      - id: reserved01
      - id: reserved02
      - id: reserved03
      - id: reserved04
      - id: reserved05
      - id: reserved06
      - id: reserved07
      - id: reserved08
      - id: reserved09
      - id: reserved10
      - id: reserved11
      - id: reserved12
      - id: reserved13
      - id: reserved14
      - id: reserved15
      - id: reserved16
  system_state:
    seq:
      - id: time
      - id: bc_mode
      - id: gsm_mode
      - id: sleep_state
      - id: reservation_state
  last_tacho_jumps:
    seq:
      - id: num_items
      - id: items
  collision_detection_dataset:
    seq:
      - id: x_data
      - id: y_data
      - id: z_data
  gsm_error:
    seq:
      - id: timestamp
      - id: error_no
      - id: sub_error
      - id: cme_sms_error
  accessory:
    seq:
      - id: type
      - id: label
      - id: chip_id_short
      - id: pin
  vehicle:
    seq:
      - id: vehicle_id
  sim:
    seq:
      - id: iccid
      - id: sim_pin
  tel_no:
    seq:
      - id: digits
  raw_data_of_received_message:
    seq:
      - id: timestamp
      - id: message
  reservation_action:
    seq:
      - id: timestamp
      - id: action
  reservation_actions:
    seq:
      - id: num_items
      - id: items
  reservation_authorized_user:
    seq:
      - id: chip_id_short
      - id: pin
  remote_functions:
    seq:
      - id: num_items
      - id: items
  u4_hex:
    seq:
      - id: value
  raw_input_data:
    seq:
      - id: fuel_in1
      - id: fuel_in2
      - id: in_voltage
      - id: ignition
      - id: door_input
  gsm_state:
    seq:
      - id: gsm_signal
      - id: gsm_net_registration_state
      - id: gsm_net_registration_mode
      - id: gsm_local_area_code
      - id: gsm_cell_id
      - id: timestamp
  altitude:
    seq:
      - id: meters_amsl
